/*
 * Builds a fixed catalogue of achievement entries, each a StaDataDTO of display text, a group
 * number and a target count. Entries come in six tiers of seven, with groups 1 to 7 in the same
 * order in every tier. Two extra entries follow the tiers, so a caller gets 44 entries in one
 * list.
 */
package app.core;

import com.learn.language.dto.StaDataDTO;

import java.util.ArrayList;
import java.util.List;

public class AchievementProvider {
    /**
     * Creates a new ArrayList on each call, so a caller can change the returned list without
     * affecting later calls. Within a group the target rises tier by tier; group 1, for example,
     * goes 5, 25, 50, 100, 200, 500. In most entries the text repeats the target number.
     */
    public List<StaDataDTO> getAchievements() {

        List<StaDataDTO> items = new ArrayList<>();

        items.add(new StaDataDTO("Complete 5 listening lessons", 1, 5));
        items.add(new StaDataDTO("Complete 5 speaking lessons", 2, 5));
        items.add(new StaDataDTO("Complete 5 reading lessons", 3, 5));
        items.add(new StaDataDTO("Complete 5 writing lessons", 4, 5));
        items.add(new StaDataDTO("Complete 5 lessons without any mistakes", 5, 5));
        items.add(new StaDataDTO("Complete 100% for 1 category", 6, 1));
        items.add(new StaDataDTO("Complete your daily goal in 1 day", 7, 1));

        items.add(new StaDataDTO("Complete 25 listening lessons", 1, 25));
        items.add(new StaDataDTO("Complete 25 speaking lessons", 2, 25));
        items.add(new StaDataDTO("Complete 25 reading lessons", 3, 25));
        items.add(new StaDataDTO("Complete 25 writing lessons", 4, 25));
        items.add(new StaDataDTO("Complete 25 lessons without any mistakes", 5, 25));
        items.add(new StaDataDTO("Complete 100% for 5 category", 6, 5));
        items.add(new StaDataDTO("Complete your daily goal in 3 day", 7, 3));

        items.add(new StaDataDTO("Complete 50 listening lessons", 1, 50));
        items.add(new StaDataDTO("Complete 50 speaking lessons", 2, 50));
        items.add(new StaDataDTO("Complete 50 reading lessons", 3, 50));
        items.add(new StaDataDTO("Complete 50 writing lessons", 4, 50));
        items.add(new StaDataDTO("Complete 50 lessons without any mistakes", 5, 50));
        items.add(new StaDataDTO("Complete 100% for 10 category", 6, 10));
        items.add(new StaDataDTO("Complete your daily goal in 7 day", 7, 7));

        items.add(new StaDataDTO("Complete 100 listening lessons", 1, 100));
        items.add(new StaDataDTO("Complete 100 speaking lessons", 2, 100));
        items.add(new StaDataDTO("Complete 100 reading lessons", 3, 100));
        items.add(new StaDataDTO("Complete 100 writing lessons", 4, 100));
        items.add(new StaDataDTO("Complete 100 lessons without any mistakes", 5, 100));
        items.add(new StaDataDTO("Complete 100% for 20 category", 6, 20));
        items.add(new StaDataDTO("Complete your daily goal in 15 day", 7, 15));

        items.add(new StaDataDTO("Complete 200 listening lessons", 1, 200));
        items.add(new StaDataDTO("Complete 200 speaking lessons", 2, 200));
        items.add(new StaDataDTO("Complete 200 reading lessons", 3, 200));
        items.add(new StaDataDTO("Complete 200 writing lessons", 4, 200));
        items.add(new StaDataDTO("Complete 200 lessons without any mistakes", 5, 200));
        items.add(new StaDataDTO("Complete 100% for 30 category", 6, 30));
        items.add(new StaDataDTO("Complete your daily goal in 30 day", 7, 30));

        items.add(new StaDataDTO("Complete 500 listening lessons", 1, 500));
        items.add(new StaDataDTO("Complete 500 speaking lessons", 2, 500));
        items.add(new StaDataDTO("Complete 500 reading lessons", 3, 500));
        items.add(new StaDataDTO("Complete 500 writing lessons", 4, 500));
        items.add(new StaDataDTO("Complete 500 lessons without any mistakes", 5, 500));
        // Unlike the other entries, this text states no number, and its target is 39.
        items.add(new StaDataDTO("Complete 100% for all category", 6, 39));
        items.add(new StaDataDTO("Complete your daily goal in 60 day", 7, 60));

        // These two entries add higher targets to groups 7 and 5 after the tiered block, so the
        // end of the list does not follow the one-to-seven group order.
        items.add(new StaDataDTO("Complete your daily goal in 90 day to unlock pro version", 7, 90));
        items.add(new StaDataDTO("Complete 2000 lessons without any mistakes to unlock pro version", 5, 2000));

        return items;
    }
}
