/*
 * Drives each calculator through MainActivity as a user would: selecting its tab, typing into
 * fields, clicking unit labels and the calculate button. It then reads back the result text, the
 * toasts shown and which rows of the band tables carry the answer colour. Each test starts from a
 * freshly opened MainActivity, so the BMI tab is showing and every calculator is at its default
 * sex and units. Results are compared as exact text, so a change in a formula, a unit factor or
 * float formatting shows up here.
 */
package info.belnetia.fitnesscalculator.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The four calculators as MainActivity hosts them, in the default units (lbs, in) unless a test switches. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
	/**
	 * Tab positions in the order of MainActivity's CALCULATORS, for show.
	 */
	private static final int BMI = 0, BMR = 1, BFP = 2, WHR = 3;

	/**
	 * Each array lists one column's rows in band order, so an index here is the band number
	 * assertBand takes; BMI, BMR and WHR have five bands, BFP four.
	 */
	private static final int[] BMI_ALL = { R.id.tvBMIuw, R.id.tvBMIn, R.id.tvBMIow, R.id.tvBMIo, R.id.tvBMImo };
	private static final int[] BMI_MALE = { R.id.tvBMIuwMale, R.id.tvBMInMale, R.id.tvBMIowMale, R.id.tvBMIoMale, R.id.tvBMImoMale };
	private static final int[] BMI_FEMALE = { R.id.tvBMIuwFemale, R.id.tvBMInFemale, R.id.tvBMIowFemale, R.id.tvBMIoFemale, R.id.tvBMImoFemale };
	private static final int[] BMR_ALL = { R.id.tvBMRs, R.id.tvBMRla, R.id.tvBMRma, R.id.tvBMRva, R.id.tvBMRea };
	private static final int[] BMR_MALE = { R.id.tvBMRsMale, R.id.tvBMRlaMale, R.id.tvBMRmaMale, R.id.tvBMRvaMale, R.id.tvBMReaMale };
	private static final int[] BMR_FEMALE = { R.id.tvBMRsFemale, R.id.tvBMRlaFemale, R.id.tvBMRmaFemale, R.id.tvBMRvaFemale, R.id.tvBMReaFemale };
	private static final int[] BFP_ALL = { R.id.tvBFPl, R.id.tvBFPn, R.id.tvBFPh, R.id.tvBFPvh };
	private static final int[] BFP_MALE = { R.id.tvBFPlMale, R.id.tvBFPnMale, R.id.tvBFPhMale, R.id.tvBFPvhMale };
	private static final int[] BFP_FEMALE = { R.id.tvBFPlFemale, R.id.tvBFPnFemale, R.id.tvBFPhFemale, R.id.tvBFPvhFemale };
	private static final int[] WHR_ALL = { R.id.tvWHRuw, R.id.tvWHRn, R.id.tvWHRow, R.id.tvWHRo, R.id.tvWHRmo };
	private static final int[] WHR_MALE = { R.id.tvWHRuwMale, R.id.tvWHRnMale, R.id.tvWHRowMale, R.id.tvWHRoMale, R.id.tvWHRmoMale };
	private static final int[] WHR_FEMALE = { R.id.tvWHRuwFemale, R.id.tvWHRnFemale, R.id.tvWHRowFemale, R.id.tvWHRoFemale, R.id.tvWHRmoFemale };

	private MainActivity activity;
	/**
	 * The two text colours a band row can have, read from resources in openMain so the checks
	 * follow the resource values.
	 */
	private int answer, other;

	@Before
	public void openMain() {
		activity = MainActivityTest.openMain();
		answer = activity.getResources().getColor(R.color.answer_list_color);
		other = activity.getResources().getColor(R.color.other_answer_list_color);
	}

	private void show(int tab) {
		activity.getActionBar().getTabAt(tab).select();
		// Selecting a tab only queues the fragment swap; idling the main looper runs it, so the
		// new calculator's views exist before enter or text look them up.
		shadowOf(activity.getMainLooper()).idle();
	}

	/** Clicks each view id, and types each string into the view id before it. */
	private void enter(Object... steps) {
		for (int i = 0; i < steps.length; i++) {
			View view = activity.findViewById((Integer) steps[i]);
			// A string right after an id is that id's text, and the index skips past it. So
			// enter(etWeightBMI, "150", btnCalculateBMI) types 150, then clicks the button. Every
			// other element must be an Integer id, or the cast above throws.
			if (i + 1 < steps.length && steps[i + 1] instanceof String) {
				((TextView) view).setText((String) steps[++i]);
			} else {
				view.performClick();
			}
		}
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int color(int id) {
		return ((TextView) activity.findViewById(id)).getCurrentTextColor();
	}

	/** Only the band'th row of the column carries the answer colour; -1 for none. */
	private void assertBand(int header, int[] column, int band) {
		// The header takes the answer colour only when some band is expected, so band -1 also
		// checks that the header stays plain.
		assertEquals(band >= 0 ? answer : other, color(header));
		for (int i = 0; i < column.length; i++) {
			assertEquals("row " + i, i == band ? answer : other, color(column[i]));
		}
	}

	@Test
	public void bmi() {
		enter(R.id.etWeightBMI, "150", R.id.etHeightBMI, "70", R.id.btnCalculateBMI);
		// 150 lbs and 70 in, in the default units; the exact float text pins the unit conversion
		// and the formula together.
		assertEquals("21.56774", text(R.id.tvResultBMI));
		assertEquals("Normal", text(R.id.tvBMIn));
		assertBand(R.id.tvDescriptionBMI, BMI_ALL, 1);
		assertBand(R.id.tvMaleBMI, BMI_MALE, 1);
		// Male is the default sex, so only the shared and male columns mark a band.
		assertBand(R.id.tvFemaleBMI, BMI_FEMALE, -1);
	}

	@Test
	public void bmr() {
		show(BMR);
		enter(R.id.etAgeBMR, "30", R.id.etWeightBMR, "150", R.id.etHeightBMR, "70", R.id.btnCalculateBMR);
		// With the same age, weight and height, the female result in
		// femaleTakesHerOwnFormulaAndBands is 166 lower, at 1482.0675.
		assertEquals("1648.0675", text(R.id.tvResultBMR));
		assertBand(R.id.tvDescriptionBMR, BMR_ALL, 4);
		assertBand(R.id.tvMaleBMR, BMR_MALE, 4);
		assertBand(R.id.tvFemaleBMR, BMR_FEMALE, -1);
	}

	@Test
	public void bfp() {
		show(BFP);
		enter(R.id.etHeightBFP, "70", R.id.etWaistBFP, "34", R.id.etNeckBFP, "15", R.id.etHipBFP, "38", R.id.btnCalculateBFP);
		assertEquals("17.434677%", text(R.id.tvResultBFP));
		assertBand(R.id.tvDescriptionBFP, BFP_ALL, 1);
		assertBand(R.id.tvMaleBFP, BFP_MALE, 1);
		assertBand(R.id.tvFemaleBFP, BFP_FEMALE, -1);
	}

	@Test
	public void whr() {
		show(WHR);
		enter(R.id.etWaistWHR, "32", R.id.etHeightWHR, "70", R.id.btnCalculateWHR);
		// Waist over height: 32 / 70 as a float prints as 0.45714283.
		assertEquals("0.45714283", text(R.id.tvResultWHR));
		assertBand(R.id.tvDescriptionWHR, WHR_ALL, 1);
		assertBand(R.id.tvMaleWHR, WHR_MALE, 1);
		assertBand(R.id.tvFemaleWHR, WHR_FEMALE, -1);
	}

	@Test
	public void kilogramsAndCentimetresAreTakenAsTyped() {
		// Clicking the kg and cm labels first switches the units, so the numbers are used as
		// typed: 70 / 1.75² = 22.857143.
		enter(R.id.tvWeightKgBMI, R.id.tvHeightCmBMI, R.id.etWeightBMI, "70", R.id.etHeightBMI, "175", R.id.btnCalculateBMI);
		assertEquals("22.857143", text(R.id.tvResultBMI));
		show(BMR);
		enter(R.id.tvWeightKgBMR, R.id.tvHeightCmBMR, R.id.etAgeBMR, "30", R.id.etWeightBMR, "70", R.id.etHeightBMR, "175",
				R.id.btnCalculateBMR);
		assertEquals("1648.75", text(R.id.tvResultBMR));
		show(BFP);
		enter(R.id.tvHeightCmBFP, R.id.tvWaistCmBFP, R.id.tvNeckCmBFP, R.id.tvHipCmBFP, R.id.etHeightBFP, "178",
				R.id.etWaistBFP, "85", R.id.etNeckBFP, "38", R.id.etHipBFP, "95", R.id.btnCalculateBFP);
		assertEquals("16.436014%", text(R.id.tvResultBFP));
		show(WHR);
		enter(R.id.tvWaistCmWHR, R.id.tvHeightCmWHR, R.id.etWaistWHR, "80", R.id.etHeightWHR, "160", R.id.btnCalculateWHR);
		// 80 / 160 = 0.5.
		assertEquals("0.5", text(R.id.tvResultWHR));
	}

	@Test
	public void femaleTakesHerOwnFormulaAndBands() {
		// Tapping the female icon first switches each calculator to its female result and bands;
		// the male column then shows no band.
		enter(R.id.ivFemaleBMI, R.id.etWeightBMI, "113", R.id.etHeightBMI, "64", R.id.btnCalculateBMI);
		assertEquals("19.436943", text(R.id.tvResultBMI));
		assertBand(R.id.tvFemaleBMI, BMI_FEMALE, 1);
		assertBand(R.id.tvMaleBMI, BMI_MALE, -1);
		show(BMR);
		enter(R.id.ivFemaleBMR, R.id.etAgeBMR, "30", R.id.etWeightBMR, "150", R.id.etHeightBMR, "70", R.id.btnCalculateBMR);
		assertEquals("1482.0675", text(R.id.tvResultBMR));
		assertBand(R.id.tvFemaleBMR, BMR_FEMALE, 1);
		assertBand(R.id.tvMaleBMR, BMR_MALE, -1);
		show(BFP);
		enter(R.id.ivFemaleBFP, R.id.etHeightBFP, "65", R.id.etWaistBFP, "30", R.id.etNeckBFP, "13", R.id.etHipBFP, "38",
				R.id.btnCalculateBFP);
		assertEquals("28.25738%", text(R.id.tvResultBFP));
		assertBand(R.id.tvFemaleBFP, BFP_FEMALE, 1);
		assertBand(R.id.tvMaleBFP, BFP_MALE, -1);
		show(WHR);
		enter(R.id.ivFemaleWHR, R.id.etWaistWHR, "32", R.id.etHeightWHR, "64", R.id.btnCalculateWHR);
		assertEquals("0.5", text(R.id.tvResultWHR));
		// 32 / 64 = 0.5 falls in the female column's third band, index 2. A male's 32 / 70 lands
		// in band 1.
		assertBand(R.id.tvFemaleWHR, WHR_FEMALE, 2);
		assertBand(R.id.tvMaleWHR, WHR_MALE, -1);
	}

	/** Presses calculate, then fills the fields one by one: each empty one in turn gives its toast. */
	private void assertToastOrder(int button, int[] fields, String... toasts) {
		// All fields start empty. Each click must toast the first field still empty, and then that
		// field gets "1", so the fields array gives the order in which the calculator checks them.
		// The last field is filled, but the button is not pressed again.
		for (int i = 0; i < fields.length; i++) {
			enter(button);
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			enter(fields[i], "1");
		}
	}

	@Test
	public void emptyFieldsToastInTheirOrder() {
		assertToastOrder(R.id.btnCalculateBMI, new int[] { R.id.etHeightBMI, R.id.etWeightBMI },
				"Enter height Value", "Enter weight Value");
		show(BMR);
		assertToastOrder(R.id.btnCalculateBMR, new int[] { R.id.etAgeBMR, R.id.etHeightBMR, R.id.etWeightBMR },
				"Enter age Value", "Enter height Value", "Enter weight Value");
		show(BFP);
		assertToastOrder(R.id.btnCalculateBFP, new int[] { R.id.etHeightBFP, R.id.etWaistBFP, R.id.etNeckBFP, R.id.etHipBFP },
				"Enter height Value", "Enter waist Value", "Enter neck Value", "Enter hip Value");
		show(WHR);
		assertToastOrder(R.id.btnCalculateWHR, new int[] { R.id.etHeightWHR, R.id.etWaistWHR },
				"Enter height Value", "Enter waist Value");
	}

	@Test
	public void bmrBetweenTheSecondAndThirdThresholdIsModeratelyActive() {
		show(BMR);
		enter(R.id.etAgeBMR, "30", R.id.etWeightBMR, "110", R.id.etHeightBMR, "63", R.id.btnCalculateBMR);
		// 110 lbs, 63 in and age 30 land in band 2 for a male. The female case below keeps age 30
		// and changes the weight and height.
		assertEquals("1355.1245", text(R.id.tvResultBMR));
		assertBand(R.id.tvDescriptionBMR, BMR_ALL, 2);
		assertBand(R.id.tvMaleBMR, BMR_MALE, 2);
		// The age field keeps its 30 from the entry above; only the sex, weight and height change.
		enter(R.id.ivFemaleBMR, R.id.etWeightBMR, "176", R.id.etHeightBMR, "69", R.id.btnCalculateBMR);
		assertEquals("1584.3741", text(R.id.tvResultBMR));
		assertBand(R.id.tvFemaleBMR, BMR_FEMALE, 2);
		assertEquals("Moderately Active", text(R.id.tvBMRma));
	}

	@Test
	public void bfpBelowZeroShowsInvalid() {
		show(BFP);
		// These measures drive the result below zero, and the text is then " Invalid ", spaces
		// included.
		enter(R.id.etHeightBFP, "100", R.id.etWaistBFP, "30", R.id.etNeckBFP, "29", R.id.etHipBFP, "38", R.id.btnCalculateBFP);
		assertEquals(" Invalid ", text(R.id.tvResultBFP));
	}

	@Test
	public void textThatIsNoNumberToastsInsteadOfCrashing() {
		// Text such as "." or "-" is no number. The toast's text is checked here for BMI; the
		// others are checked only through the count at the end.
		enter(R.id.etWeightBMI, ".", R.id.etHeightBMI, "70", R.id.btnCalculateBMI);
		assertEquals("Enter valid Value", ShadowToast.getTextOfLatestToast());
		show(BMR);
		enter(R.id.etAgeBMR, "30", R.id.etWeightBMR, "150", R.id.etHeightBMR, "-", R.id.btnCalculateBMR);
		show(BFP);
		enter(R.id.etHeightBFP, "70", R.id.etWaistBFP, ".", R.id.etNeckBFP, "15", R.id.etHipBFP, "38", R.id.btnCalculateBFP);
		show(WHR);
		enter(R.id.etWaistWHR, "32", R.id.etHeightWHR, ".", R.id.btnCalculateWHR);
		// The WHR result stays empty, so nothing was written for the bad input.
		assertEquals("", text(R.id.tvResultWHR));
		// Four calculate clicks with bad input give four toasts in all.
		assertEquals(4, ShadowToast.shownToastCount());
	}

	/** Taps each label of a pair twice in turn: the label tapped stays shown as the unit in use. */
	private void assertSecondTapKeepsTheUnit(int... pairs) {
		for (int i = 0; i < pairs.length; i += 2) {
			for (int j = 0; j < 2; j++) {
				// j = 0 taps the first label of a pair and j = 1 its partner, so the switch is
				// checked in both directions.
				int label = pairs[i + j], partner = pairs[i + 1 - j];
				// The same label twice: the second tap must not toggle back to the other unit, and
				// the unit in use shows white, its partner grey.
				enter(label, label);
				assertEquals(Color.WHITE, color(label));
				assertEquals(Color.GRAY, color(partner));
			}
		}
	}

	@Test
	public void aSecondTapOnAUnitKeepsIt() {
		assertSecondTapKeepsTheUnit(R.id.tvWeightKgBMI, R.id.tvWeightLbsBMI, R.id.tvHeightCmBMI, R.id.tvHeightInBMI);
		show(BMR);
		assertSecondTapKeepsTheUnit(R.id.tvWeightKgBMR, R.id.tvWeightLbsBMR, R.id.tvHeightCmBMR, R.id.tvHeightInBMR);
		show(BFP);
		assertSecondTapKeepsTheUnit(R.id.tvHeightCmBFP, R.id.tvHeightInBFP, R.id.tvWaistCmBFP, R.id.tvWaistInBFP,
				R.id.tvNeckCmBFP, R.id.tvNeckInBFP, R.id.tvHipCmBFP, R.id.tvHipInBFP);
		show(WHR);
		assertSecondTapKeepsTheUnit(R.id.tvHeightCmWHR, R.id.tvHeightInWHR, R.id.tvWaistCmWHR, R.id.tvWaistInWHR);
	}
}
