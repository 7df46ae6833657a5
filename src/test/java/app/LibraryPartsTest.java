/*
 * Robolectric tests that run Android classes on the JVM and check several library-level pieces:
 * the fixed achievement and consonant lists, theme-overlay wrapping, saved state surviving a
 * Parcel round trip, binder interface lookup, and the welcome background and indicator following
 * pager events. Each test builds its own objects against the single Robolectric application.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.customview.view.AbsSavedState;

import com.garmedor.learnthailand.R;
import com.garmedor.welcome.ui.view.WelcomeScreenBackgroundView;
import com.garmedor.welcome.ui.view.WelcomeScreenViewPagerIndicator;
import com.learn.language.dto.HangulDTO;
import com.learn.language.dto.StaDataDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;

import a4.PageState;
import ads.purchase.InAppPurchaseListener;
import ads.purchase.InAppPurchaseListenerProxy;
import ads.purchase.PurchaseListenerStub;
import app.core.AchievementProvider;
import app.savedstate.ExtendableSavedState;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapperProxy;
import learn.language.alphabet.AlphabetDataSource;
import ui.theme.StyleContextWrapper;

/** Achievements, consonants, theme overlays, saved state, binders and welcome views. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void achievementsAndConsonantsComeBackWhole() {
        List<StaDataDTO> achievements = new AchievementProvider().getAchievements();
        // Pins the list's size and both ends: the first title and the last entry's target and
        // type.
        assertEquals(44, achievements.size());
        assertEquals("Complete 5 listening lessons", achievements.get(0).title);
        assertEquals(2000, achievements.get(43).target);
        assertEquals(5, achievements.get(43).type);

        List<HangulDTO> consonants = new AlphabetDataSource().getConsonants(0);
        assertEquals(41, consonants.size());
        HashSet<String> letters = new HashSet<>();
        for (int i = 0; i < consonants.size(); i++) {
            // Ids must equal list positions from 0, and the set's size proves no letter appears
            // twice.
            assertEquals(i, consonants.get(i).id);
            letters.add(consonants.get(i).letter);
        }
        assertEquals(41, letters.size());
        assertEquals("kokai", consonants.get(15).name);
        // An argument other than 0 yields an empty list.
        assertTrue(new AlphabetDataSource().getConsonants(1).isEmpty());
    }

    @Test
    public void wrapWithStyleAppliesAnOverlayOnceAndLeavesOtherContextsAlone() {
        // Builds the attributes a view would get from XML, with materialThemeOverlay naming a
        // style.
        AttributeSet overlay = Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, "@style/MyDialogTheme").build();
        Context wrapped = StyleContextWrapper.wrapWithStyle(app, overlay, 0, 0);
        assertEquals(R.style.MyDialogTheme, ((ContextThemeWrapper) wrapped).getThemeResId());
        // Wrapping an already wrapped context returns it unchanged, so the overlay is not applied
        // twice.
        assertSame(wrapped, StyleContextWrapper.wrapWithStyle(wrapped, overlay, 0, 0));
        // Without the overlay attribute the original context itself comes back.
        assertSame(app, StyleContextWrapper.wrapWithStyle(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }

    @Test
    public void extendableSavedStateComesBackThroughAParcel() {
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle first = new Bundle();
        first.putInt("page", 2);
        state.states.put("pager", first);
        state.states.put("list", new Bundle());
        Parcel parcel = Parcel.obtain();
        // Reading starts at the data position, which writing left at the end, so the position is
        // reset to 0 before reading back.
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ExtendableSavedState back = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(2, back.states.size());
        assertEquals(2, back.states.get("pager").getInt("page"));
        assertTrue(back.states.containsKey("list"));
        // Returns the parcel to the pool that Parcel.obtain draws from.
        parcel.recycle();
    }

    @Test
    public void asInterfaceGivesTheLocalObjectOrAProxy() {
        ObjectWrapper local = new ObjectWrapper.Stub() {
        };
        // A stub's binder resolves back to the same local object.
        assertSame(local, ObjectWrapper.Stub.asInterface(local.asBinder()));
        Binder remote = new Binder();
        // A plain Binder has no attached interface, so asInterface wraps it in a proxy over that
        // binder.
        ObjectWrapper proxy = ObjectWrapper.Stub.asInterface(remote);
        assertTrue(proxy instanceof ObjectWrapperProxy);
        assertSame(remote, proxy.asBinder());
        assertNull(ObjectWrapper.Stub.asInterface(null));

        InAppPurchaseListener purchaseProxy = PurchaseListenerStub.asInterface(remote);
        assertTrue(purchaseProxy instanceof InAppPurchaseListenerProxy);
        assertSame(remote, purchaseProxy.asBinder());
        Binder inProcess = new Binder();
        // IInterface has the single method asBinder, so a lambda can implement the listener.
        InAppPurchaseListener listener = () -> inProcess;
        // Attaching the listener under the descriptor the proxy uses lets the lookup find it
        // locally, so asInterface returns the listener itself.
        inProcess.attachInterface(listener, "com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
        assertSame(listener, PurchaseListenerStub.asInterface(inProcess));
    }

    @Test
    public void welcomeViewsFollowThePager() {
        PageState pages = new PageState(new int[]{Color.BLACK, Color.WHITE, Color.RED});
        WelcomeScreenBackgroundView background = new WelcomeScreenBackgroundView(app, null);
        background.setup(pages);
        assertEquals(Color.BLACK, ((ColorDrawable) background.getBackground()).getColor());
        // Halfway from black to white gives a grey: red strictly between 0 and 255, and equal to
        // blue.
        background.onPageScrolled(0, 0.5f, 360);
        int between = ((ColorDrawable) background.getBackground()).getColor();
        assertTrue(Color.red(between) > 0 && Color.red(between) < 255);
        assertEquals(Color.red(between), Color.blue(between));
        // Offset 0 on page 1 gives exactly that page's colour, white.
        background.onPageScrolled(1, 0f, 0);
        assertEquals(Color.WHITE, ((ColorDrawable) background.getBackground()).getColor());

        WelcomeScreenViewPagerIndicator indicator = new WelcomeScreenViewPagerIndicator(app, null);
        indicator.setup(pages);
        // One dot per page colour, with the first one selected after setup.
        assertEquals(3, indicator.getChildCount());
        assertTrue(indicator.getChildAt(0).isSelected());
        indicator.onPageSelected(2);
        assertFalse(indicator.getChildAt(0).isSelected());
        assertTrue(indicator.getChildAt(2).isSelected());
    }
}
