/*
 * Holds two kinds of int data: plain positions in the attrIndex fields and arrays of attribute ids
 * in the styleable fields. A position only means something when read against an array longer than
 * it, and nothing here ties a position to its array, so callers must pair them. Every int field is
 * a compile-time constant, so its value is copied into calling classes when they compile, and
 * changing one needs those classes rebuilt. The arrays are shared objects: final fixes only the
 * reference, so an element written by one caller is seen by every other reader. No logic runs
 * here; the class only stores values.
 */
package app.res;

/**
 * Styleable attribute arrays and the indices of their entries.
 */
public final class StyleableAttrs {

	/**
	 * Values repeat freely across names: attrIndexA1 and attrIndexA4 are both 8, and attrIndexB2
	 * and attrIndexB3 are both 0. Two constants that compare equal therefore need not mean the
	 * same entry.
	 */
	public static final int attrIndexA = 6;
	/**
	 * Upper-case suffix-0 values climb from 30 here to 41 at attrIndexK0, then drop to small
	 * values from attrIndexM0 = 0 onward. A position of 41 needs an array of at least 42 entries,
	 * and only styleableV (42) and styleableR4 (65) are that long.
	 */
	public static final int attrIndexA0 = 30;
	/**
	 * Upper-case suffix-1 values rise one per letter from 8 here, but jump from 16 at attrIndexI1
	 * to 19 at attrIndexJ1. They peak at 20 with attrIndexK1, the last valid position of the
	 * 21-entry styleableR1.
	 */
	public static final int attrIndexA1 = 8;
	/**
	 * Upper-case suffix-4 values run without gaps from 8 here to 33 at attrIndexZ4, one per
	 * letter.
	 */
	public static final int attrIndexA4 = 8;
	/**
	 * Suffix-5 values run high: 62, 63 and 64 for A5, B5 and C5, and 34 to 61 among the Lower
	 * ones. Still, attrIndexE5, F5 and G5 are 0, 1 and 2. 64 is the last valid position of the
	 * 65-entry styleableR4, the only array here with that many entries.
	 */
	public static final int attrIndexA5 = 62;
	/**
	 * Lower suffix-0 values run without gaps from 4 here to 29 at attrIndexLowerZ0, and
	 * attrIndexA0 continues the count at 30.
	 */
	public static final int attrIndexLowerA0 = 4;
	/**
	 * Lower suffix-2 values rise by one from 1 here to 9 at attrIndexLowerI2. From
	 * attrIndexLowerK2 onward they cycle through 0, 1 and 2 instead.
	 */
	public static final int attrIndexLowerA2 = 1;
	public static final int attrIndexLowerA4 = 25;
	public static final int attrIndexLowerA5 = 34;
	public static final int attrIndexB = 7;
	public static final int attrIndexB0 = 31;
	public static final int attrIndexB1 = 9;
	public static final int attrIndexB2 = 0;
	/**
	 * Upper-case suffix-3 values run without gaps from 0 here to 24 at attrIndexZ3, one per letter
	 * from B to Z.
	 */
	public static final int attrIndexB3 = 0;
	public static final int attrIndexB4 = 9;
	public static final int attrIndexB5 = 63;
	public static final int attrIndexLowerB = 0;
	public static final int attrIndexLowerB0 = 5;
	public static final int attrIndexLowerB1 = 0;
	public static final int attrIndexLowerB2 = 2;
	public static final int attrIndexLowerB3 = 0;
	public static final int attrIndexLowerB5 = 35;
	public static final int attrIndexC = 8;
	public static final int attrIndexC0 = 32;
	public static final int attrIndexC1 = 10;
	public static final int attrIndexC2 = 1;
	public static final int attrIndexC3 = 1;
	public static final int attrIndexC4 = 10;
	public static final int attrIndexC5 = 64;
	public static final int attrIndexLowerC = 1;
	public static final int attrIndexLowerC0 = 6;
	public static final int attrIndexLowerC1 = 1;
	public static final int attrIndexLowerC2 = 3;
	public static final int attrIndexLowerC4 = 0;
	public static final int attrIndexLowerC5 = 36;
	public static final int attrIndexD0 = 33;
	public static final int attrIndexD1 = 11;
	public static final int attrIndexD2 = 2;
	public static final int attrIndexD3 = 2;
	public static final int attrIndexD4 = 11;
	public static final int attrIndexLowerD = 2;
	public static final int attrIndexLowerD0 = 7;
	public static final int attrIndexLowerD2 = 4;
	public static final int attrIndexLowerD3 = 0;
	public static final int attrIndexLowerD4 = 1;
	public static final int attrIndexLowerD5 = 37;
	public static final int attrIndexE = 0;
	public static final int attrIndexE0 = 34;
	public static final int attrIndexE1 = 12;
	public static final int attrIndexE3 = 3;
	public static final int attrIndexE4 = 12;
	public static final int attrIndexE5 = 0;
	public static final int attrIndexLowerE = 3;
	public static final int attrIndexLowerE0 = 8;
	public static final int attrIndexLowerE1 = 0;
	public static final int attrIndexLowerE2 = 5;
	public static final int attrIndexLowerE4 = 2;
	public static final int attrIndexLowerE5 = 38;
	public static final int attrIndexF = 1;
	public static final int attrIndexF0 = 35;
	public static final int attrIndexF1 = 13;
	/**
	 * Upper-case suffix-2 values start at 0 here and rise one per letter to 20 at attrIndexZ2.
	 */
	public static final int attrIndexF2 = 0;
	public static final int attrIndexF3 = 4;
	public static final int attrIndexF4 = 13;
	public static final int attrIndexF5 = 1;
	public static final int attrIndexLowerF = 4;
	public static final int attrIndexLowerF0 = 9;
	public static final int attrIndexLowerF2 = 6;
	public static final int attrIndexLowerF3 = 0;
	public static final int attrIndexLowerF4 = 3;
	public static final int attrIndexLowerF5 = 39;
	public static final int attrIndexG = 2;
	public static final int attrIndexG0 = 36;
	public static final int attrIndexG1 = 14;
	public static final int attrIndexG2 = 1;
	public static final int attrIndexG3 = 5;
	public static final int attrIndexG4 = 14;
	public static final int attrIndexG5 = 2;
	public static final int attrIndexLowerG = 5;
	public static final int attrIndexLowerG0 = 10;
	public static final int attrIndexLowerG1 = 3;
	public static final int attrIndexLowerG2 = 7;
	public static final int attrIndexLowerG4 = 4;
	public static final int attrIndexLowerG5 = 40;
	public static final int attrIndexH = 3;
	public static final int attrIndexH0 = 37;
	public static final int attrIndexH1 = 15;
	public static final int attrIndexH2 = 2;
	public static final int attrIndexH3 = 6;
	public static final int attrIndexH4 = 15;
	public static final int attrIndexLowerH = 6;
	public static final int attrIndexLowerH0 = 11;
	public static final int attrIndexLowerH1 = 5;
	public static final int attrIndexLowerH2 = 8;
	public static final int attrIndexLowerH3 = 0;
	public static final int attrIndexLowerH4 = 5;
	public static final int attrIndexLowerH5 = 41;
	public static final int attrIndexI = 4;
	/**
	 * No upper-case suffix-0 constant holds 38, so the run steps from 37 at attrIndexH0 straight
	 * to 39 here.
	 */
	public static final int attrIndexI0 = 39;
	public static final int attrIndexI1 = 16;
	public static final int attrIndexI2 = 3;
	public static final int attrIndexI3 = 7;
	public static final int attrIndexI4 = 16;
	public static final int attrIndexLowerI = 7;
	public static final int attrIndexLowerI0 = 12;
	public static final int attrIndexLowerI2 = 9;
	public static final int attrIndexLowerI3 = 1;
	public static final int attrIndexLowerI4 = 6;
	public static final int attrIndexLowerI5 = 42;
	public static final int attrIndexJ = 5;
	public static final int attrIndexJ0 = 40;
	/**
	 * The suffix-1 run skips 17 and 18 here: attrIndexI1 is 16 and this is 19.
	 */
	public static final int attrIndexJ1 = 19;
	public static final int attrIndexJ2 = 4;
	public static final int attrIndexJ3 = 8;
	public static final int attrIndexJ4 = 17;
	public static final int attrIndexLowerJ0 = 13;
	public static final int attrIndexLowerJ1 = 0;
	public static final int attrIndexLowerJ3 = 2;
	public static final int attrIndexLowerJ4 = 7;
	public static final int attrIndexLowerJ5 = 43;
	public static final int attrIndexK = 6;
	public static final int attrIndexK0 = 41;
	public static final int attrIndexK1 = 20;
	public static final int attrIndexK2 = 5;
	public static final int attrIndexK3 = 9;
	public static final int attrIndexK4 = 18;
	/**
	 * Plain Lower values restart at 0 here after reaching 7 at attrIndexLowerI. attrIndexLowerK
	 * and attrIndexLowerB therefore share the value 0.
	 */
	public static final int attrIndexLowerK = 0;
	public static final int attrIndexLowerK0 = 14;
	public static final int attrIndexLowerK1 = 1;
	public static final int attrIndexLowerK2 = 0;
	public static final int attrIndexLowerK3 = 3;
	public static final int attrIndexLowerK4 = 8;
	public static final int attrIndexLowerK5 = 44;
	public static final int attrIndexL = 7;
	public static final int attrIndexL2 = 6;
	public static final int attrIndexL3 = 10;
	public static final int attrIndexL4 = 19;
	public static final int attrIndexLowerL = 1;
	public static final int attrIndexLowerL0 = 15;
	public static final int attrIndexLowerL1 = 2;
	public static final int attrIndexLowerL2 = 1;
	public static final int attrIndexLowerL3 = 4;
	public static final int attrIndexLowerL4 = 9;
	public static final int attrIndexLowerL5 = 45;
	public static final int attrIndexM = 8;
	/**
	 * The upper-case suffix-0 run breaks here, falling from 41 at attrIndexK0 back to 0.
	 */
	public static final int attrIndexM0 = 0;
	public static final int attrIndexM1 = 0;
	public static final int attrIndexM2 = 7;
	public static final int attrIndexM3 = 11;
	public static final int attrIndexM4 = 20;
	public static final int attrIndexLowerM0 = 16;
	public static final int attrIndexLowerM3 = 5;
	public static final int attrIndexLowerM4 = 10;
	public static final int attrIndexLowerM5 = 46;
	public static final int attrIndexN = 9;
	public static final int attrIndexN0 = 1;
	public static final int attrIndexN1 = 1;
	public static final int attrIndexN2 = 8;
	public static final int attrIndexN3 = 12;
	public static final int attrIndexN4 = 21;
	public static final int attrIndexLowerN = 0;
	public static final int attrIndexLowerN0 = 17;
	public static final int attrIndexLowerN1 = 0;
	public static final int attrIndexLowerN2 = 0;
	public static final int attrIndexLowerN3 = 6;
	/**
	 * Lower suffix-4 values step from 10 at attrIndexLowerM4 to 12 here and then to 14 at
	 * attrIndexLowerO4. No Lower suffix-4 constant holds 11 or 13.
	 */
	public static final int attrIndexLowerN4 = 12;
	public static final int attrIndexLowerN5 = 47;
	public static final int attrIndexO = 10;
	public static final int attrIndexO0 = 2;
	public static final int attrIndexO1 = 2;
	public static final int attrIndexO2 = 9;
	public static final int attrIndexO3 = 13;
	public static final int attrIndexO4 = 22;
	public static final int attrIndexLowerO = 1;
	public static final int attrIndexLowerO0 = 18;
	public static final int attrIndexLowerO1 = 1;
	public static final int attrIndexLowerO2 = 1;
	public static final int attrIndexLowerO3 = 7;
	public static final int attrIndexLowerO4 = 14;
	public static final int attrIndexLowerO5 = 48;
	public static final int attrIndexP = 11;
	public static final int attrIndexP0 = 3;
	public static final int attrIndexP2 = 10;
	public static final int attrIndexP3 = 14;
	public static final int attrIndexP4 = 23;
	public static final int attrIndexLowerP = 2;
	public static final int attrIndexLowerP0 = 19;
	public static final int attrIndexLowerP3 = 8;
	public static final int attrIndexLowerP5 = 49;
	public static final int attrIndexQ = 12;
	public static final int attrIndexQ0 = 4;
	public static final int attrIndexQ1 = 1;
	public static final int attrIndexQ2 = 11;
	public static final int attrIndexQ3 = 15;
	public static final int attrIndexQ4 = 24;
	public static final int attrIndexLowerQ = 3;
	public static final int attrIndexLowerQ0 = 20;
	public static final int attrIndexLowerQ1 = 0;
	public static final int attrIndexLowerQ2 = 0;
	public static final int attrIndexLowerQ3 = 9;
	public static final int attrIndexLowerQ4 = 0;
	public static final int attrIndexLowerQ5 = 50;
	public static final int attrIndexR = 13;
	public static final int attrIndexR0 = 5;
	public static final int attrIndexR1 = 2;
	public static final int attrIndexR2 = 12;
	public static final int attrIndexR3 = 16;
	public static final int attrIndexR4 = 25;
	public static final int attrIndexLowerR = 4;
	public static final int attrIndexLowerR0 = 21;
	public static final int attrIndexLowerR2 = 1;
	public static final int attrIndexLowerR5 = 51;
	public static final int attrIndexS = 14;
	public static final int attrIndexS0 = 6;
	public static final int attrIndexS1 = 3;
	public static final int attrIndexS2 = 13;
	public static final int attrIndexS3 = 17;
	public static final int attrIndexS4 = 26;
	public static final int attrIndexLowerS = 5;
	public static final int attrIndexLowerS0 = 22;
	public static final int attrIndexLowerS1 = 0;
	public static final int attrIndexLowerS3 = 0;
	public static final int attrIndexLowerS4 = 0;
	public static final int attrIndexLowerS5 = 52;
	public static final int attrIndexT = 15;
	public static final int attrIndexT1 = 4;
	public static final int attrIndexT2 = 14;
	public static final int attrIndexT3 = 18;
	public static final int attrIndexT4 = 27;
	public static final int attrIndexLowerT = 6;
	public static final int attrIndexLowerT0 = 23;
	public static final int attrIndexLowerT1 = 1;
	public static final int attrIndexLowerT2 = 0;
	public static final int attrIndexLowerT3 = 1;
	public static final int attrIndexLowerT4 = 1;
	public static final int attrIndexLowerT5 = 53;
	public static final int attrIndexU = 16;
	public static final int attrIndexU0 = 0;
	public static final int attrIndexU1 = 6;
	public static final int attrIndexU2 = 15;
	public static final int attrIndexU3 = 19;
	public static final int attrIndexU4 = 28;
	public static final int attrIndexLowerU0 = 24;
	public static final int attrIndexLowerU1 = 2;
	public static final int attrIndexLowerU2 = 1;
	public static final int attrIndexLowerU3 = 2;
	public static final int attrIndexLowerU4 = 2;
	public static final int attrIndexLowerU5 = 54;
	public static final int attrIndexV0 = 1;
	public static final int attrIndexV1 = 7;
	public static final int attrIndexV2 = 16;
	public static final int attrIndexV3 = 20;
	public static final int attrIndexV4 = 29;
	public static final int attrIndexLowerV = 1;
	public static final int attrIndexLowerV0 = 25;
	public static final int attrIndexLowerV1 = 3;
	public static final int attrIndexLowerV2 = 2;
	public static final int attrIndexLowerV3 = 3;
	public static final int attrIndexLowerV4 = 3;
	/**
	 * Lower suffix-5 values jump from 54 at attrIndexLowerU5 to 57 here; no constant holds 55 or
	 * 56.
	 */
	public static final int attrIndexLowerV5 = 57;
	public static final int attrIndexW = 0;
	public static final int attrIndexW1 = 8;
	public static final int attrIndexW2 = 17;
	public static final int attrIndexW3 = 21;
	public static final int attrIndexW4 = 30;
	public static final int attrIndexLowerW = 2;
	public static final int attrIndexLowerW0 = 26;
	public static final int attrIndexLowerW1 = 4;
	public static final int attrIndexLowerW3 = 4;
	public static final int attrIndexLowerW4 = 4;
	public static final int attrIndexLowerW5 = 58;
	public static final int attrIndexX = 1;
	public static final int attrIndexX0 = 0;
	public static final int attrIndexX1 = 9;
	public static final int attrIndexX2 = 18;
	public static final int attrIndexX3 = 22;
	public static final int attrIndexX4 = 31;
	public static final int attrIndexLowerX = 3;
	public static final int attrIndexLowerX0 = 27;
	public static final int attrIndexLowerX1 = 5;
	public static final int attrIndexLowerX2 = 0;
	public static final int attrIndexLowerX3 = 5;
	public static final int attrIndexLowerX4 = 5;
	public static final int attrIndexLowerX5 = 59;
	public static final int attrIndexY = 2;
	public static final int attrIndexY0 = 1;
	public static final int attrIndexY2 = 19;
	public static final int attrIndexY3 = 23;
	public static final int attrIndexY4 = 32;
	public static final int attrIndexLowerY = 4;
	public static final int attrIndexLowerY0 = 28;
	public static final int attrIndexLowerY1 = 6;
	public static final int attrIndexLowerY2 = 1;
	public static final int attrIndexLowerY3 = 6;
	public static final int attrIndexLowerY4 = 6;
	public static final int attrIndexLowerY5 = 60;
	public static final int attrIndexZ = 3;
	public static final int attrIndexZ0 = 2;
	public static final int attrIndexZ1 = 0;
	public static final int attrIndexZ2 = 20;
	public static final int attrIndexZ3 = 24;
	public static final int attrIndexZ4 = 33;
	public static final int attrIndexLowerZ = 5;
	public static final int attrIndexLowerZ0 = 29;
	public static final int attrIndexLowerZ1 = 7;
	public static final int attrIndexLowerZ2 = 2;

	/**
	 * attrIndexLowerZ3 ends a second Lower suffix-3 run. That run restarts at 0 with
	 * attrIndexLowerS3, after the first one reached 9 at attrIndexLowerQ3.
	 */
	public static final int attrIndexLowerZ3 = 7;
	public static final int attrIndexLowerZ4 = 7;
	/**
	 * At 61, this is the highest Lower suffix-5 value; attrIndexLowerA5 starts that run at 34.
	 */
	public static final int attrIndexLowerZ5 = 61;
	/**
	 * The 8 entries rise in numeric order, smaller values first, so valid positions are 0 to 7.
	 */
	public static final int[] styleableA = new int[]{16842964, 16843919, 16844096, 2130968917, 2130968942, 2130969164,
			2130969165, 2130969437};
	/**
	 * Two entries, so only positions 0 and 1 are valid.
	 */
	public static final int[] styleableJ = new int[]{2130969160, 2130969161};
	public static final int[] styleableM = new int[]{2130968649, 2130968659, 2130968661, 2130969025, 2130969218,
			2130969280, 2130969606};
	public static final int[] styleableU = new int[]{16843065, 2130969015, 2130969046, 2130969230, 2130969393,
			2130969395, 2130969582, 2130969585, 2130969587};
	/**
	 * The 18 entries end with 2130969386 and 2130969389, the same pair that makes up styleableP2.
	 * That pair also closes styleableR1 and styleableE2.
	 */
	public static final int[] styleableUpperD = new int[]{16843039, 16843840, 2130968657, 2130968668, 2130968669,
			2130968670, 2130968671, 2130968672, 2130968674, 2130968675, 2130968676, 2130969005, 2130969294,
			2130969296, 2130969297, 2130969300, 2130969386, 2130969389};
	/**
	 * With 42 entries, positions 0 to 41, this is the second-longest array here. Its entry at
	 * position 4, 16843039, also appears at position 0 of styleableUpperD and styleableR3 and at
	 * position 2 of styleableE2.
	 */
	public static final int[] styleableV = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
			16843237, 2130968734, 2130968735, 2130968738, 2130968739, 2130968741, 2130968742, 2130968743,
			2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968756,
			2130968757, 2130968758, 2130968760, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778,
			2130968779, 2130968780, 2130968931, 2130969016, 2130969028, 2130969033, 2130969365, 2130969386,
			2130969389, 2130969397, 2130969524, 2130969533};
	public static final int[] styleableL0 = new int[]{2130968733, 2130968752, 2130968753, 2130968754, 2130969383,
			2130969404, 2130969406};
	/**
	 * Two entries, positions 0 and 1.
	 */
	public static final int[] styleableT0 = new int[]{2130968770, 2130968773};
	/**
	 * Three entries; 2130968771 falls between the two values of styleableT0.
	 */
	public static final int[] styleableW0 = new int[]{2130968771, 2130969210, 2130969384};
	/**
	 * styleableD1 below holds only this array's first entry, as a separate array object.
	 */
	public static final int[] styleableA1 = new int[]{2130968666, 2130968667};
	public static final int[] styleableD1 = new int[]{2130968666};
	public static final int[] styleableF1 = new int[]{16842927, 16842948, 2130968872, 2130969074, 2130969091,
			2130969168, 2130969221, 2130969621};
	public static final int[] styleableI1 = new int[]{16843017, 16843264, 2130969001};
	public static final int[] styleableM1 = new int[]{2130969044, 2130969048};
	public static final int[] styleableP1 = new int[]{16843296};
	/**
	 * There are 21 entries, positions 0 to 20. Positions 1 to 4 hold the same four values that
	 * open styleableY1.
	 */
	public static final int[] styleableR1 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
			2130968657, 2130968658, 2130968842, 2130968917, 2130969027, 2130969029, 2130969030, 2130969031,
			2130969034, 2130969035, 2130969365, 2130969386, 2130969389, 2130969439, 2130969440};
	public static final int[] styleableL1 = new int[]{2130968732, 2130969383, 2130969406};
	/**
	 * This is a separate array from styleableP1, with 10 entries against that one's single entry.
	 */
	public static final int[] styleableP1Upper = new int[]{16843277, 2130968868, 2130968869, 2130968870, 2130968871,
			2130969279, 2130969351, 2130969646, 2130969647, 2130969648};
	public static final int[] styleableY1 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969058, 2130969067,
			2130969068, 2130969075, 2130969076, 2130969080};
	/**
	 * This has the same two values as styleableM2, but the two are separate objects. == between
	 * them is false while Arrays.equals is true, and writing an element of one leaves the other
	 * unchanged.
	 */
	public static final int[] styleableJ2 = new int[]{2130968709, 2130969603};
	public static final int[] styleableM2 = new int[]{2130968709, 2130969603};
	public static final int[] styleableP2 = new int[]{2130969386, 2130969389};
	/**
	 * This differs from styleableW2 only at position 0; positions 1 and 2 hold the same values in
	 * both.
	 */
	public static final int[] styleableS2 = new int[]{16843958, 16844159, 2130969167};
	public static final int[] styleableW2 = new int[]{16842804, 16844159, 2130969167};
	public static final int[] styleableA2 = new int[]{2130969272, 2130969444, 2130969559};
	/**
	 * 23 entries, positions 0 to 22; the first value, 16842964, also opens styleableA and
	 * styleableR1.
	 */
	public static final int[] styleableE2 = new int[]{16842964, 16842973, 16843039, 2130968917, 2130969009,
			2130969057, 2130969059, 2130969061, 2130969062, 2130969063, 2130969064, 2130969067, 2130969068,
			2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969077, 2130969080, 2130969225,
			2130969386, 2130969389};
	public static final int[] styleableA3 = new int[]{2130969210};
	public static final int[] styleableC3 = new int[]{2130969053};
	public static final int[] styleableE3 = new int[]{2130968673};
	/**
	 * The 10 entries rise but pass over 2130968842, a value that appears in styleableR1.
	 */
	public static final int[] styleableG3 = new int[]{2130968837, 2130968838, 2130968839, 2130968840, 2130968841,
			2130968843, 2130968844, 2130968845, 2130968846, 2130968847};
	public static final int[] styleableR3 = new int[]{16843039, 2130968612, 2130968633, 2130968654, 2130968657,
			2130968658, 2130968917, 2130969216};
	/**
	 * The 26 entries are consecutive except the step from 2130969485 to 2130969487. A value's
	 * position is therefore not its offset from the first entry past that gap: 2130969487 sits at
	 * position 23, not 24.
	 */
	public static final int[] styleableA3Upper = new int[]{2130969463, 2130969464, 2130969465, 2130969466, 2130969467,
			2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475,
			2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483,
			2130969484, 2130969485, 2130969487, 2130969488, 2130969489};
	/**
	 * 16 entries, positions 0 to 15.
	 */
	public static final int[] styleableB4 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
			16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968988, 2130968997, 2130969494,
			2130969528};
	public static final int[] styleableP4 = new int[]{2130969526};
	/**
	 * At 65 entries, positions 0 to 64, this is the longest array here and the only one long
	 * enough for suffix-5 values up to 64.
	 */
	public static final int[] styleableR4 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968686,
			2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694,
			2130968695, 2130968696, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853,
			2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968934, 2130968935,
			2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968943, 2130969011, 2130969012,
			2130969013, 2130969014, 2130969019, 2130969020, 2130969021, 2130969022, 2130969304, 2130969305,
			2130969306, 2130969307, 2130969308, 2130969318, 2130969319, 2130969320, 2130969337, 2130969338,
			2130969339, 2130969386, 2130969389, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429,
			2130969448, 2130969449, 2130969450};
	/**
	 * Three entries; the first, 16842804, also opens styleableV and styleableW2.
	 */
	public static final int[] styleableD5 = new int[]{16842804, 2130968929, 2130968930};


}
