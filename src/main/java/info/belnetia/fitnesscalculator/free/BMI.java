/*
 * Shows a body mass index screen as an Android fragment: the user types weight and height, picks
 * units and sex, and presses Calculate. onCreateView binds the views and fills the three category
 * columns from string arrays. It then clicks the inch, pound and male controls once so that the
 * unit factors and the sex have defaults. The shared onClick stores the chosen units as
 * multipliers and the chosen sex in isMale. The Calculate listener parses both fields, converts
 * them with those multipliers, computes BMI, maps it to a category string through interpretBMI and
 * recolours the columns with Highlight and DimAll.
 */
package info.belnetia.fitnesscalculator.free;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The fragment's own onClick handles only the unit labels and the sex images; the Calculate button
 * has a separate anonymous listener.
 */
public class BMI extends Fragment implements OnClickListener {

	Context context = getActivity();
	private EditText etWeightBMI, etHeightBMI, etAgeBMI;
	private ImageView ivMaleBMI, ivFemaleBMI;
	private TextView tvHeightInBMI, tvHeightCmBMI, tvWeightKgBMI, tvWeightLbsBMI,
			tvResultBMI;
	private TextView tvMaleBMI, tvFemaleBMI;
	private TextView tvDescriptionBMI;
	private TextView tvBMIuw, tvBMIn, tvBMIow, tvBMIo, tvBMImo;
	private TextView tvBMIuwMale, tvBMInMale, tvBMIowMale, tvBMIoMale, tvBMImoMale;
	private TextView tvBMIuwFemale, tvBMInFemale, tvBMIowFemale, tvBMIoFemale,
			tvBMImoFemale;
	private Button btnCalculateBMI;
	/**
	 * Raw numbers as typed, before unit conversion; they are overwritten on each Calculate press
	 * that parses.
	 */
	private float weight;
	private float height;
	private String[] BMIdescription;
	private String[] BMIdescriptionMale;
	private String[] BMIdescriptionFemale;
	/**
	 * Multiplier from the selected height unit to metres: .0254 for inches, .01 for centimetres.
	 * It is 0 until a height label is clicked, which onCreateView forces.
	 */
	private float finalHeightCmBMI;
	/**
	 * Multiplier from the selected weight unit to kilograms: 1 for kg, .454545 for pounds. It is 0
	 * until a weight label is clicked.
	 */
	private float finalWeightKgBMI;

	/**
	 * Each unit-label case in onClick assigns b_height or b_weight before reading it, so these
	 * flags only pick a branch and carry nothing between clicks.
	 */
	boolean b_height = false;
	boolean b_weight = false;
	boolean b_age = false;
	/**
	 * Written only by the sex image clicks and read at calculation time, both for the cut-offs in
	 * interpretBMI and to choose which column to highlight.
	 */
	boolean isMale = false;

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_bmi, container,
				false);

		etWeightBMI = (EditText) rootView.findViewById(R.id.etWeightBMI);
		etHeightBMI = (EditText) rootView.findViewById(R.id.etHeightBMI);
		etAgeBMI = (EditText) rootView.findViewById(R.id.etAgeBMI);
		ivMaleBMI = (ImageView) rootView.findViewById(R.id.ivMaleBMI);
		ivFemaleBMI = (ImageView) rootView.findViewById(R.id.ivFemaleBMI);
		tvHeightInBMI = (TextView) rootView.findViewById(R.id.tvHeightInBMI);
		tvHeightCmBMI = (TextView) rootView.findViewById(R.id.tvHeightCmBMI);
		tvWeightKgBMI = (TextView) rootView.findViewById(R.id.tvWeightKgBMI);
		tvWeightLbsBMI = (TextView) rootView.findViewById(R.id.tvWeightLbsBMI);
		tvResultBMI = (TextView) rootView.findViewById(R.id.tvResultBMI);
		tvMaleBMI = (TextView) rootView.findViewById(R.id.tvMaleBMI);
		tvFemaleBMI = (TextView) rootView.findViewById(R.id.tvFemaleBMI);
		tvDescriptionBMI = (TextView) rootView.findViewById(R.id.tvDescriptionBMI);
		tvBMIuw = (TextView) rootView.findViewById(R.id.tvBMIuw);
		tvBMIn = (TextView) rootView.findViewById(R.id.tvBMIn);
		tvBMIow = (TextView) rootView.findViewById(R.id.tvBMIow);
		tvBMIo = (TextView) rootView.findViewById(R.id.tvBMIo);
		tvBMImo = (TextView) rootView.findViewById(R.id.tvBMImo);
		tvBMIuwMale = (TextView) rootView.findViewById(R.id.tvBMIuwMale);
		tvBMInMale = (TextView) rootView.findViewById(R.id.tvBMInMale);
		tvBMIowMale = (TextView) rootView.findViewById(R.id.tvBMIowMale);
		tvBMIoMale = (TextView) rootView.findViewById(R.id.tvBMIoMale);
		tvBMImoMale = (TextView) rootView.findViewById(R.id.tvBMImoMale);
		tvBMIuwFemale = (TextView) rootView.findViewById(R.id.tvBMIuwFemale);
		tvBMInFemale = (TextView) rootView.findViewById(R.id.tvBMInFemale);
		tvBMIowFemale = (TextView) rootView.findViewById(R.id.tvBMIowFemale);
		tvBMIoFemale = (TextView) rootView.findViewById(R.id.tvBMIoFemale);
		tvBMImoFemale = (TextView) rootView.findViewById(R.id.tvBMImoFemale);
		btnCalculateBMI = (Button) rootView.findViewById(R.id.btnCalculateBMI);

		// Each array is indexed 0 to 4 below, in the order underweight, normal, overweight, obese,
		// morbidly obese, so each must hold at least five strings.
		BMIdescription = getResources().getStringArray(R.array.BMIdescription);
		BMIdescriptionMale = getResources().getStringArray(R.array.BMIdescriptionMale);
		BMIdescriptionFemale = getResources().getStringArray(R.array.BMIdescriptionFemale);

		Utils.applyFont(getActivity(), rootView.findViewById(R.id.parent));

		etAgeBMI.setCursorVisible(true);

		tvHeightInBMI.setOnClickListener(this);
		tvHeightCmBMI.setOnClickListener(this);
		// performClick calls this fragment's onClick at once, so it must follow
		// setOnClickListener. These three calls make inches, pounds and male the starting choices
		// and set both factors before any calculation can run.
		tvHeightInBMI.performClick();
		tvWeightLbsBMI.setOnClickListener(this);
		tvWeightKgBMI.setOnClickListener(this);
		tvWeightLbsBMI.performClick();
		ivMaleBMI.setOnClickListener(this);
		ivFemaleBMI.setOnClickListener(this);
		ivMaleBMI.performClick();
		tvBMIuw.setText(BMIdescription[0]);
		tvBMIn.setText(BMIdescription[1]);
		tvBMIow.setText(BMIdescription[2]);
		tvBMIo.setText(BMIdescription[3]);
		tvBMImo.setText(BMIdescription[4]);
		tvBMIuwMale.setText(BMIdescriptionMale[0]);
		tvBMInMale.setText(BMIdescriptionMale[1]);
		tvBMIowMale.setText(BMIdescriptionMale[2]);
		tvBMIoMale.setText(BMIdescriptionMale[3]);
		tvBMImoMale.setText(BMIdescriptionMale[4]);
		tvBMIuwFemale.setText(BMIdescriptionFemale[0]);
		tvBMInFemale.setText(BMIdescriptionFemale[1]);
		tvBMIowFemale.setText(BMIdescriptionFemale[2]);
		tvBMIoFemale.setText(BMIdescriptionFemale[3]);
		tvBMImoFemale.setText(BMIdescriptionFemale[4]);

		// Separate anonymous listener, so Calculate clicks never reach the switch in the
		// fragment's onClick.
		btnCalculateBMI.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Height is checked before weight, so when both are empty only the height toast
				// appears. Text that is no number gets a toast below.
				if (etHeightBMI.getText().toString().length() == 0) {
					Toast.makeText(getActivity(), "Enter height Value",
							Toast.LENGTH_LONG).show();
				} else if (etWeightBMI.getText().toString().length() == 0) {
					Toast.makeText(getActivity(), "Enter weight Value",
							Toast.LENGTH_LONG).show();
				} else {
					try {
						// Both parses share one try, so a bad value in either field shows the
						// single toast below and stops before any recolouring.
						weight = Float.parseFloat(etWeightBMI.getText().toString());
						height = Float.parseFloat(etHeightBMI.getText().toString());
					} catch (NumberFormatException e) {
						// Text such as a lone "." or "-" passes the empty checks above but is no number.
						Toast.makeText(getActivity(), "Enter valid Value",
								Toast.LENGTH_LONG).show();
						return;
					}

					// Units are applied only here, so switching a unit label after typing
					// reinterprets the same number. Example: 150 lbs × .454545 ≈ 68.18 kg and 65
					// in × .0254 = 1.651 m give BMI ≈ 25.01.
					float bmiValue = calculateBMI(weight * finalWeightKgBMI,
							height * finalHeightCmBMI);

					String bmiInterpretation = interpretBMI(bmiValue);

					// Each branch passes the column header and the matching category first,
					// because Highlight lights only its first two arguments. DimAll dims the
					// whole column of the sex not selected.
					if (bmiInterpretation.equalsIgnoreCase("UnderWeight")) {
						// With 25.01 a male lands in OverWeight (25 to 30) and a female also lands
						// there (24 to 30). Only the branch for that string runs.
						if (isMale) {
							Highlight(tvMaleBMI, tvBMIuwMale, tvBMInMale, tvBMIowMale, tvBMIoMale, tvBMImoMale);
							DimAll(tvFemaleBMI, tvBMIuwFemale, tvBMInFemale, tvBMIowFemale, tvBMIoFemale, tvBMImoFemale);
						} else {
							Highlight(tvFemaleBMI, tvBMIuwFemale, tvBMInFemale, tvBMIowFemale, tvBMIoFemale, tvBMImoFemale);
							DimAll(tvMaleBMI, tvBMIuwMale, tvBMInMale, tvBMIowMale, tvBMIoMale, tvBMImoMale);
						}
						// The description column is recoloured for both sexes, always with the
						// matched category row lit.
						Highlight(tvDescriptionBMI, tvBMIuw, tvBMIn, tvBMIow, tvBMIo, tvBMImo);
					} else if (bmiInterpretation.equalsIgnoreCase("Normal")) {
						if (isMale) {
							Highlight(tvMaleBMI, tvBMInMale, tvBMIuwMale, tvBMIowMale, tvBMIoMale, tvBMImoMale);
							DimAll(tvFemaleBMI, tvBMIuwFemale, tvBMInFemale, tvBMIowFemale, tvBMIoFemale, tvBMImoFemale);
						} else {
							Highlight(tvFemaleBMI, tvBMInFemale, tvBMIuwFemale, tvBMIowFemale, tvBMIoFemale, tvBMImoFemale);
							DimAll(tvMaleBMI, tvBMIuwMale, tvBMInMale, tvBMIowMale, tvBMIoMale, tvBMImoMale);
						}
						Highlight(tvDescriptionBMI, tvBMIn, tvBMIuw, tvBMIow, tvBMIo, tvBMImo);
					} else if (bmiInterpretation.equalsIgnoreCase("OverWeight")) {
						if (isMale) {
							Highlight(tvMaleBMI, tvBMIowMale, tvBMIuwMale, tvBMInMale,tvBMIoMale, tvBMImoMale);
							DimAll(tvFemaleBMI, tvBMIuwFemale, tvBMInFemale, tvBMIowFemale, tvBMIoFemale, tvBMImoFemale);
						} else {
							Highlight(tvFemaleBMI, tvBMIowFemale, tvBMIuwFemale, tvBMInFemale, tvBMIoFemale, tvBMImoFemale);
							DimAll(tvMaleBMI, tvBMIuwMale, tvBMInMale, tvBMIowMale, tvBMIoMale, tvBMImoMale);
						}
						Highlight(tvDescriptionBMI, tvBMIow, tvBMIuw, tvBMIn, tvBMIo, tvBMImo);
					} else if (bmiInterpretation.equalsIgnoreCase("Obese")) {
						if (isMale) {
							Highlight(tvMaleBMI, tvBMIoMale, tvBMIuwMale, tvBMInMale, tvBMIowMale, tvBMImoMale);
							DimAll(tvFemaleBMI, tvBMIuwFemale, tvBMInFemale, tvBMIowFemale, tvBMIoFemale, tvBMImoFemale);
						} else {
							Highlight(tvFemaleBMI, tvBMIoFemale, tvBMIuwFemale, tvBMInFemale, tvBMIowFemale, tvBMImoFemale);
							DimAll(tvMaleBMI, tvBMIuwMale, tvBMInMale, tvBMIowMale, tvBMIoMale, tvBMImoMale);
						}
						Highlight(tvDescriptionBMI, tvBMIo, tvBMIuw, tvBMIn, tvBMIow, tvBMImo);
					} else if (bmiInterpretation.equalsIgnoreCase("Morbidly Obese")) {
						if (isMale) {
							Highlight(tvMaleBMI, tvBMImoMale, tvBMIuwMale, tvBMInMale, tvBMIowMale, tvBMIoMale);
							DimAll(tvFemaleBMI, tvBMIuwFemale, tvBMInFemale, tvBMIowFemale, tvBMIoFemale, tvBMImoFemale);
						} else {
							Highlight(tvFemaleBMI, tvBMImoFemale, tvBMIuwFemale, tvBMInFemale, tvBMIowFemale, tvBMIoFemale);
							DimAll(tvMaleBMI, tvBMIuwMale, tvBMInMale, tvBMIowMale, tvBMIoMale, tvBMImoMale);
						}
						Highlight(tvDescriptionBMI, tvBMImo, tvBMIuw, tvBMIn, tvBMIow, tvBMIo);
					}
					// Float concatenation gives the unrounded Float.toString form, such as
					// 25.012497. Zero height shows "Infinity" or "NaN", and a negative weight
					// shows a negative number.
					tvResultBMI.setText(bmiValue + "");

				}
			}
		});

		return rootView;
	}

	/**
	 * Expects kilograms and metres. Height 0 gives Infinity for a positive weight and NaN for
	 * weight 0. A negative weight gives a negative value, while a negative height is squared to a
	 * positive one.
	 */
	private float calculateBMI(float weight, float height) {
		return weight / (height * height);
	}

	// Highlights the first two views and dims the rest
	public void Highlight(TextView tv1, TextView tv2, TextView tv3, TextView tv4,TextView tv5, TextView tv6) {
		// All six views are recoloured, so the highlight left by an earlier calculation in the
		// same column is cleared.
		tv1.setTextColor(getResources().getColor(R.color.answer_list_color));
		tv2.setTextColor(getResources().getColor(R.color.answer_list_color));
		tv3.setTextColor(getResources().getColor(R.color.other_answer_list_color));
		tv4.setTextColor(getResources().getColor(R.color.other_answer_list_color));
		tv5.setTextColor(getResources().getColor(R.color.other_answer_list_color));
		tv6.setTextColor(getResources().getColor(R.color.other_answer_list_color));
	}

	// Dims all given views
	public void DimAll(TextView tv1, TextView tv2, TextView tv3, TextView tv4,TextView tv5, TextView tv6) {
		// Used on the column of the sex not selected, so a result from a previous calculation with
		// the other sex does not stay lit there.
		tv1.setTextColor(getResources().getColor(R.color.other_answer_list_color));
		tv2.setTextColor(getResources().getColor(R.color.other_answer_list_color));
		tv3.setTextColor(getResources().getColor(R.color.other_answer_list_color));
		tv4.setTextColor(getResources().getColor(R.color.other_answer_list_color));
		tv5.setTextColor(getResources().getColor(R.color.other_answer_list_color));
		tv6.setTextColor(getResources().getColor(R.color.other_answer_list_color));
	}

	/**
	 * Male bands are <20, 20–25, 25–30, 30–40 and >=40. Female bands lower the first two cut-offs
	 * to 19 and 24. The returned strings must match the literals compared in the calculate
	 * handler. The strings for negative, infinite or NaN values match none of them, so no category
	 * is highlighted but the number is still shown.
	 */
	private String interpretBMI(float bmiValue) {
		if (isMale) {
			// For male, a negative or infinite value returns "invalid i/p", which no branch of the
			// Calculate handler compares against.
			if (bmiValue < 0 || Float.isInfinite(bmiValue)) {
				return "invalid i/p";
			} else if (bmiValue < 20) {
				return "UnderWeight";
			} else if (bmiValue < 25 && bmiValue >= 20) {
				return "Normal";
			} else if (bmiValue < 30 && bmiValue >= 25) {
				return "OverWeight";
			} else if (bmiValue < 40 && bmiValue >= 30) {
				return "Obese";
			} else if (bmiValue >= 40) {
				return "Morbidly Obese";
			}
		} else {
			if (bmiValue < 0 || Float.isInfinite(bmiValue)) {
				return "Invalid input";
			} else if (bmiValue < 19) {
				return "UnderWeight";
			} else if (bmiValue < 24 && bmiValue >= 19) {
				return "Normal";
			} else if (bmiValue < 30 && bmiValue >= 24) {
				return "OverWeight";
			} else if (bmiValue < 40 && bmiValue >= 30) {
				return "Obese";
			} else if (bmiValue >= 40) {
				return "Morbidly Obese";
			}
		}
		// Reached only when no comparison above holds, which happens for NaN from 0/0 input.
		return "Invalid input";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The factor follows the label that was clicked. Each label first sets b_weight as if the
		// other unit were selected, so the toggle below always styles the clicked label white/bold.
		case R.id.tvWeightKgBMI:
			b_weight = true;
			if (!b_weight) {
				b_weight = true;
				tvWeightKgBMI.setTextColor(Color.GRAY);
				// With a null typeface, the default one is used in the given style.
				tvWeightKgBMI.setTypeface(null, Typeface.NORMAL);
				tvWeightLbsBMI.setTextColor(Color.WHITE);
				tvWeightLbsBMI.setTypeface(null, Typeface.BOLD);

			} else {
				b_weight = false;
				tvWeightKgBMI.setTextColor(Color.WHITE);
				tvWeightKgBMI.setTypeface(null, Typeface.BOLD);
				tvWeightLbsBMI.setTextColor(Color.GRAY);
				tvWeightLbsBMI.setTypeface(null, Typeface.NORMAL);
			}
			// Factor 1 uses the typed number as kilograms directly.
			finalWeightKgBMI = 1;
			break;
		case R.id.tvWeightLbsBMI:
			b_weight = false;
			if (!b_weight) {
				b_weight = true;
				tvWeightLbsBMI.setTextColor(Color.WHITE);
				tvWeightLbsBMI.setTypeface(null, Typeface.BOLD);
				tvWeightKgBMI.setTextColor(Color.GRAY);
				tvWeightKgBMI.setTypeface(null, Typeface.NORMAL);
			} else {
				b_weight = false;
				tvWeightLbsBMI.setTextColor(Color.GRAY);
				tvWeightLbsBMI.setTypeface(null, Typeface.NORMAL);
				tvWeightKgBMI.setTextColor(Color.WHITE);
				tvWeightKgBMI.setTypeface(null, Typeface.BOLD);
			}
			// Multiplying by .454545 is close to dividing by 2.2: for example, 220 lbs becomes
			// about 100 kg.
			finalWeightKgBMI = .454545f;
			break;

		case R.id.tvHeightInBMI:
			// As with weight, the styling and the factor both follow the label clicked.
			b_height = false;
			if (!b_height) {
				b_height = true;
				tvHeightInBMI.setTextColor(Color.WHITE);
				tvHeightInBMI.setTypeface(null, Typeface.BOLD);
				tvHeightCmBMI.setTypeface(null, Typeface.NORMAL);
				tvHeightCmBMI.setTextColor(Color.GRAY);
			} else {
				b_height = false;
				tvHeightInBMI.setTextColor(Color.GRAY);
				tvHeightCmBMI.setTextColor(Color.WHITE);
				tvHeightCmBMI.setTypeface(null, Typeface.BOLD);
				tvHeightInBMI.setTypeface(null, Typeface.NORMAL);
			}
			// Inches to metres: 70 in × .0254 = 1.778 m.
			finalHeightCmBMI = .0254f;
			break;

		case R.id.tvHeightCmBMI:
			b_height = true;
			if (!b_height) {
				b_height = true;
				tvHeightCmBMI.setTextColor(Color.GRAY);
				tvHeightCmBMI.setTypeface(null, Typeface.NORMAL);
				tvHeightInBMI.setTextColor(Color.WHITE);
				tvHeightInBMI.setTypeface(null, Typeface.BOLD);
			} else {
				b_height = false;
				tvHeightCmBMI.setTextColor(Color.WHITE);
				tvHeightCmBMI.setTypeface(null, Typeface.BOLD);
				tvHeightInBMI.setTextColor(Color.GRAY);
				tvHeightInBMI.setTypeface(null, Typeface.NORMAL);
			}
			// Centimetres to metres: 170 cm × .01 = 1.7 m.
			finalHeightCmBMI = .01f;
			break;
		// Changing sex only swaps the images and sets isMale. The colours already shown are not
		// refreshed until Calculate is pressed again.
		case R.id.ivMaleBMI:
			ivMaleBMI.setBackgroundResource(R.drawable.male_active);
			ivFemaleBMI.setBackgroundResource(R.drawable.female_deactive);
			isMale = true;
			break;
		case R.id.ivFemaleBMI:
			ivMaleBMI.setBackgroundResource(R.drawable.male_deactive);
			ivFemaleBMI.setBackgroundResource(R.drawable.female_active);
			isMale = false;
			break;
		}
	}
}
