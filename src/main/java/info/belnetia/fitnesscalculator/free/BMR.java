/*
 * Lets the user enter age, height and weight, converts them to kilograms and centimetres, computes
 * a BMR with a sex-dependent formula and maps it to one of five activity labels. onCreateView
 * wires the views and then simulates clicks, so inches, pounds and male start out selected. Those
 * clicks run onClick, which sets the shared conversion factors and isMale that the Calculate
 * handler later reads. The handler checks and parses the fields, calls calculateBMR and
 * interpretBMR, recolours the description rows through Highlight and DimAll, and shows the number.
 * Changing a unit or the sex afterwards only affects the next press of Calculate.
 */
package info.belnetia.fitnesscalculator.free;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class BMR extends Fragment implements View.OnClickListener {

	Context context = getActivity();
	boolean b_height = false;
	boolean b_weight = false;
	/**
	 * Read by calculateBMR, interpretBMR and the Calculate handler: it picks the formula constant,
	 * the threshold set and which row group is highlighted, so the three agree because they read
	 * it during the same click.
	 */
	boolean isMale = false;
	private EditText etAgeBMR, etWeightBMR, etHeightBMR;
	private TextView tvHeightInBMR, tvHeightCmBMR, tvWeightKgBMR,
			tvWeightLbsBMR, tvMaleBMR, tvFemaleBMR, tvResultBMR,
			tvDescriptionBMR, tvBMRs, tvBMRla, tvBMRma, tvBMRva, tvBMRea,
			tvBMRsMale, tvBMRlaMale, tvBMRmaMale, tvBMRvaMale, tvBMReaMale,
			tvBMRsFemale, tvBMRlaFemale, tvBMRmaFemale, tvBMRvaFemale,
			tvBMReaFemale;
	private Button btnCalculateBMR;
	/**
	 * The two final* fields multiply the entered numbers into kg and cm. They stay 0 until the
	 * simulated unit clicks in onCreateView set them. height, weight and age hold the last parsed
	 * input.
	 */
	private float finalHeightCmBMR, finalWeightKgBMR, height, weight, age;
	private ImageView ivMaleBMR, ivFemaleBMR;
	/**
	 * Each array is indexed 0 to 4 in the order sedentary, lightly, moderately, very and extra
	 * active, matching the rows filled below. An array with fewer than five entries throws when
	 * onCreateView fills the rows.
	 */
	private String[] BMRdescription, BMRdescriptionMale, BMRdescriptionFemale;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_bmr,
				container, false);
		etAgeBMR = (EditText) rootView.findViewById(R.id.etAgeBMR);
		etWeightBMR = (EditText) rootView.findViewById(R.id.etWeightBMR);
		etHeightBMR = (EditText) rootView.findViewById(R.id.etHeightBMR);
		tvHeightInBMR = (TextView) rootView.findViewById(R.id.tvHeightInBMR);
		tvHeightCmBMR = (TextView) rootView.findViewById(R.id.tvHeightCmBMR);
		tvWeightKgBMR = (TextView) rootView.findViewById(R.id.tvWeightKgBMR);
		tvWeightLbsBMR = (TextView) rootView.findViewById(R.id.tvWeightLbsBMR);
		tvResultBMR = (TextView) rootView.findViewById(R.id.tvResultBMR);
		tvMaleBMR = (TextView) rootView.findViewById(R.id.tvMaleBMR);
		tvFemaleBMR = (TextView) rootView.findViewById(R.id.tvFemaleBMR);
		tvDescriptionBMR = (TextView) rootView
				.findViewById(R.id.tvDescriptionBMR);
		tvBMRs = (TextView) rootView.findViewById(R.id.tvBMRs);
		tvBMRla = (TextView) rootView.findViewById(R.id.tvBMRla);
		tvBMRma = (TextView) rootView.findViewById(R.id.tvBMRma);
		tvBMRva = (TextView) rootView.findViewById(R.id.tvBMRva);
		tvBMRea = (TextView) rootView.findViewById(R.id.tvBMRea);

		tvBMRsMale = (TextView) rootView.findViewById(R.id.tvBMRsMale);
		tvBMRlaMale = (TextView) rootView.findViewById(R.id.tvBMRlaMale);
		tvBMRmaMale = (TextView) rootView.findViewById(R.id.tvBMRmaMale);
		tvBMRvaMale = (TextView) rootView.findViewById(R.id.tvBMRvaMale);
		tvBMReaMale = (TextView) rootView.findViewById(R.id.tvBMReaMale);

		tvBMRsFemale = (TextView) rootView.findViewById(R.id.tvBMRsFemale);
		tvBMRlaFemale = (TextView) rootView.findViewById(R.id.tvBMRlaFemale);
		tvBMRmaFemale = (TextView) rootView.findViewById(R.id.tvBMRmaFemale);
		tvBMRvaFemale = (TextView) rootView.findViewById(R.id.tvBMRvaFemale);
		tvBMReaFemale = (TextView) rootView.findViewById(R.id.tvBMReaFemale);

		ivMaleBMR = (ImageView) rootView.findViewById(R.id.ivMaleBMR);
		ivFemaleBMR = (ImageView) rootView.findViewById(R.id.ivFemaleBMR);

		btnCalculateBMR = (Button) rootView.findViewById(R.id.btnCalculateBMR);

		Utils.applyFont(getActivity(), rootView.findViewById(R.id.parent));

		BMRdescription = getResources().getStringArray(R.array.BMRdescription);
		BMRdescriptionMale = getResources().getStringArray(
				R.array.BMRdescriptionMale);
		BMRdescriptionFemale = getResources().getStringArray(
				R.array.BMRdescriptionFemale);

		tvHeightInBMR.setOnClickListener(this);
		tvHeightCmBMR.setOnClickListener(this);
		// Each performClick here runs onClick at once, so it must follow its setOnClickListener
		// calls. Together they preselect inches, pounds and male and set the factors 2.54 and
		// 0.454545 and isMale.
		tvHeightInBMR.performClick();

		tvWeightLbsBMR.setOnClickListener(this);
		tvWeightKgBMR.setOnClickListener(this);
		tvWeightLbsBMR.performClick();

		ivMaleBMR.setOnClickListener(this);
		ivFemaleBMR.setOnClickListener(this);
		ivMaleBMR.performClick();

		// setting descriptions
		tvBMRs.setText(BMRdescription[0]);
		tvBMRla.setText(BMRdescription[1]);
		tvBMRma.setText(BMRdescription[2]);
		tvBMRva.setText(BMRdescription[3]);
		tvBMRea.setText(BMRdescription[4]);

		tvBMRsMale.setText(BMRdescriptionMale[0]);
		tvBMRlaMale.setText(BMRdescriptionMale[1]);
		tvBMRmaMale.setText(BMRdescriptionMale[2]);
		tvBMRvaMale.setText(BMRdescriptionMale[3]);
		tvBMReaMale.setText(BMRdescriptionMale[4]);

		tvBMRsFemale.setText(BMRdescriptionFemale[0]);
		tvBMRlaFemale.setText(BMRdescriptionFemale[1]);
		tvBMRmaFemale.setText(BMRdescriptionFemale[2]);
		tvBMRvaFemale.setText(BMRdescriptionFemale[3]);
		tvBMReaFemale.setText(BMRdescriptionFemale[4]);

		btnCalculateBMR.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Empty fields are rejected here, and the checks run in the order age,
				// height, weight.
				if (etAgeBMR.getText().toString().length() == 0) {
					Toast.makeText(getActivity(), "Enter age Value",
							Toast.LENGTH_LONG).show();
				} else if (etHeightBMR.getText().toString().length() == 0) {
					Toast.makeText(getActivity(), "Enter height Value",
							Toast.LENGTH_LONG).show();
				} else if (etWeightBMR.getText().toString().length() == 0) {
					Toast.makeText(getActivity(), "Enter weight Value",
							Toast.LENGTH_LONG).show();
				} else {

					try {
						weight = Float.parseFloat(etWeightBMR.getText().toString());
						height = Float.parseFloat(etHeightBMR.getText().toString());
						age = Float.parseFloat(etAgeBMR.getText().toString());
					} catch (NumberFormatException e) {
						// Text such as a lone "." or "-" passes the empty checks above but is no number.
						Toast.makeText(getActivity(), "Enter valid Value",
								Toast.LENGTH_LONG).show();
						return;
					}

					// Conversion happens here, not at input: the raw numbers stay in the fields.
					// Example, male: 150 lb, 70 in, age 30 gives 68.18 kg and 177.8 cm, so 681.8 +
					// 1111.25 - 150 + 5 ≈ 1648.07.
					float bmrValue = calculateBMR(weight * finalWeightKgBMR,
							height * finalHeightCmBMR, age);
					// The labels below are matched case-insensitively against the exact strings
					// interpretBMR returns, including the spelling "Lightely Active". Changing one
					// side without the other leaves every row's colour unchanged.
					String bmrText = interpretBMR(bmrValue);

					// In every branch Highlight gets the chosen sex's header and the matching row
					// first, so those two take the answer colour. The other sex's whole group is
					// dimmed, and the general row for the same level is highlighted last.
					if (bmrText.equalsIgnoreCase("Sedentary")) {
						if (isMale) {
							Highlight(tvMaleBMR, tvBMRsMale, tvBMRlaMale,
									tvBMRmaMale, tvBMRvaMale, tvBMReaMale);
							// DimAll dims every view, so argument order does not matter here.
							DimAll(tvFemaleBMR, tvBMReaFemale, tvBMRsFemale,
									tvBMRlaFemale, tvBMRmaFemale, tvBMRvaFemale);
						} else {
							Highlight(tvFemaleBMR, tvBMRsFemale, tvBMRlaFemale,
									tvBMRmaFemale, tvBMRvaFemale, tvBMReaFemale);
							DimAll(tvMaleBMR, tvBMRsMale, tvBMRlaMale,
									tvBMRmaMale, tvBMRvaMale, tvBMReaMale);
						}
						Highlight(tvDescriptionBMR, tvBMRs, tvBMRla, tvBMRma,
								tvBMRva, tvBMRea);
					} else if (bmrText.equalsIgnoreCase("Lightely Active")) {
						if (isMale) {
							Highlight(tvMaleBMR, tvBMRlaMale, tvBMRsMale,
									tvBMRmaMale, tvBMRvaMale, tvBMReaMale);
							DimAll(tvFemaleBMR, tvBMReaFemale, tvBMRsFemale,
									tvBMRlaFemale, tvBMRmaFemale, tvBMRvaFemale);
						} else {
							Highlight(tvFemaleBMR, tvBMRlaFemale, tvBMRsFemale,
									tvBMRmaFemale, tvBMRvaFemale, tvBMReaFemale);
							DimAll(tvMaleBMR, tvBMRsMale, tvBMRlaMale,
									tvBMRmaMale, tvBMRvaMale, tvBMReaMale);
						}
						Highlight(tvDescriptionBMR, tvBMRla, tvBMRs, tvBMRma,
								tvBMRva, tvBMRea);
					} else if (bmrText.equalsIgnoreCase("Moderately Active")) {
						if (isMale) {
							Highlight(tvMaleBMR, tvBMRmaMale, tvBMRsMale,
									tvBMRlaMale, tvBMRvaMale, tvBMReaMale);
							DimAll(tvFemaleBMR, tvBMReaFemale, tvBMRsFemale,
									tvBMRlaFemale, tvBMRmaFemale, tvBMRvaFemale);
						} else {
							Highlight(tvFemaleBMR, tvBMRmaFemale, tvBMRsFemale,
									tvBMRlaFemale, tvBMRvaFemale, tvBMReaFemale);
							DimAll(tvMaleBMR, tvBMRsMale, tvBMRlaMale,
									tvBMRmaMale, tvBMRvaMale, tvBMReaMale);
						}
						Highlight(tvDescriptionBMR, tvBMRma, tvBMRs, tvBMRla,
								tvBMRva, tvBMRea);
					} else if (bmrText.equalsIgnoreCase("Very Active")) {
						if (isMale) {
							Highlight(tvMaleBMR, tvBMRvaMale, tvBMRsMale,
									tvBMRlaMale, tvBMRmaMale, tvBMReaMale);
							DimAll(tvFemaleBMR, tvBMReaFemale, tvBMRsFemale,
									tvBMRlaFemale, tvBMRmaFemale, tvBMRvaFemale);
						} else {
							Highlight(tvFemaleBMR, tvBMRvaFemale, tvBMRsFemale,
									tvBMRlaFemale, tvBMRmaFemale, tvBMReaFemale);
							DimAll(tvMaleBMR, tvBMRsMale, tvBMRlaMale,
									tvBMRmaMale, tvBMRvaMale, tvBMReaMale);
						}
						Highlight(tvDescriptionBMR, tvBMRva, tvBMRs, tvBMRla,
								tvBMRma, tvBMRea);
					} else if (bmrText.equalsIgnoreCase("Extra Active")) {
						if (isMale) {
							Highlight(tvMaleBMR, tvBMReaMale, tvBMRsMale,
									tvBMRlaMale, tvBMRmaMale, tvBMRvaMale);
							DimAll(tvFemaleBMR, tvBMReaFemale, tvBMRsFemale,
									tvBMRlaFemale, tvBMRmaFemale, tvBMRvaFemale);
						} else {
							Highlight(tvFemaleBMR, tvBMReaFemale, tvBMRsFemale,
									tvBMRlaFemale, tvBMRmaFemale, tvBMRvaFemale);
							DimAll(tvMaleBMR, tvBMRsMale, tvBMRlaMale,
									tvBMRmaMale, tvBMRvaMale, tvBMReaMale);
						}
						Highlight(tvDescriptionBMR, tvBMRea, tvBMRs, tvBMRla,
								tvBMRma, tvBMRva);
					}

					// Shows the unrounded float text, for example about 1648.07 for the traced
					// male case, with whatever digits Float.toString produces.
					tvResultBMR.setText(bmrValue + "");

				}

			}
		});
		return rootView;
	}

	/**
	 * The male version adds 5 and the female version subtracts 161; the rest is shared. Because
	 * 6.25 is a double literal, the sum is computed in double and cast back. Example, female with
	 * 68.18 kg, 177.8 cm and age 30: 1643.07 - 161 ≈ 1482.07, which interpretBMR labels "Lightely
	 * Active".
	 */
	private float calculateBMR(float kg, float cm, float age) {
		float bmr;

		if (isMale) {
			bmr = (float) (10.0f * kg + 6.25 * cm - 5.0f * age + 5);
		} else {
			bmr = (float) (10.0f * kg + 6.25 * cm - 5.0f * age - 161);
		}
		return bmr;

	}

	/**
	 * Gives a and b the answer colour and c to f the other colour. Callers therefore pass the
	 * header and the selected row first, and the remaining four rows after them.
	 */
	public void Highlight(TextView a, TextView b, TextView c, TextView d, TextView e,
			TextView f) {

		a.setTextColor(getResources().getColor(R.color.answer_list_color));
		b.setTextColor(getResources().getColor(R.color.answer_list_color));
		c.setTextColor(getResources().getColor(R.color.other_answer_list_color));
		d.setTextColor(getResources().getColor(R.color.other_answer_list_color));
		e.setTextColor(getResources().getColor(R.color.other_answer_list_color));
		f.setTextColor(getResources().getColor(R.color.other_answer_list_color));

	}

	/**
	 * Sets all six views to the other colour, unlike Highlight, which marks its first two. It is
	 * used for the sex group that was not chosen.
	 */
	public void DimAll(TextView a, TextView b, TextView c, TextView d,
			TextView e, TextView f) {

		a.setTextColor(getResources().getColor(
				R.color.other_answer_list_color));
		b.setTextColor(getResources().getColor(
				R.color.other_answer_list_color));
		c.setTextColor(getResources().getColor(
				R.color.other_answer_list_color));

		d.setTextColor(getResources().getColor(
				R.color.other_answer_list_color));

		e.setTextColor(getResources().getColor(
				R.color.other_answer_list_color));

		f.setTextColor(getResources().getColor(
				R.color.other_answer_list_color));

	}

	/**
	 * Maps a BMR to an activity label using ascending thresholds, with separate thresholds for
	 * each sex. The first threshold the value is below wins. For example, a male value of 1648.75
	 * falls under 1691.96 and gives "Extra Active".
	 */
	private String interpretBMR(float bmr) {
		if (isMale) {
			if (bmr < 1068.61) {
				return "Sedentary";
			} else if (bmr < 1224.45) {
				return "Lightely Active";
			} else if (bmr < 1380.29) {
				return "Moderately Active";
			} else if (bmr < 1536.12) {
				return "Very Active";
			} else if (bmr < 1691.96) {
				return "Extra Active";
			}
		} else {
			if (bmr < 1369.21) {
				return "Sedentary";
			} else if (bmr < 1568.89) {
				return "Lightely Active";
			} else if (bmr < 1768.56) {
				return "Moderately Active";
			} else if (bmr < 1968.22) {
				return "Very Active";
			} else if (bmr < 2167.91) {
				return "Extra Active";
			}
		}
		// Reached when the value is at or above the top threshold (1691.96 male, 2167.91 female),
		// and also for NaN, since every comparison with NaN is false. Those cases are labelled
		// "Extra Active" too.
		return "Extra Active";
	}

	/**
	 * Handles the four unit labels and the two sex images. Only flags, styling and factors change
	 * here; entered numbers are not converted and the shown result is not recomputed.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each unit label first sets its flag as if the other unit were selected, so the toggle
		// always shows the clicked label selected, matching the factor it sets.
		case R.id.tvWeightKgBMR:
			b_weight = true;
			if (b_weight == false) {
				b_weight = true;
				tvWeightKgBMR.setTextColor(Color.GRAY);
				tvWeightKgBMR.setTypeface(null, Typeface.NORMAL);
				tvWeightLbsBMR.setTextColor(Color.WHITE);
				tvWeightLbsBMR.setTypeface(null, Typeface.BOLD);
			} else {
				b_weight = false;
				tvWeightKgBMR.setTextColor(Color.WHITE);
				tvWeightKgBMR.setTypeface(null, Typeface.BOLD);
				tvWeightLbsBMR.setTextColor(Color.GRAY);
				tvWeightLbsBMR.setTypeface(null, Typeface.NORMAL);
			}
			// Kilograms are used as entered.
			finalWeightKgBMR = 1f;
			break;
		case R.id.tvWeightLbsBMR:
			b_weight = false;
			if (b_weight == false) {
				b_weight = true;
				tvWeightLbsBMR.setTextColor(Color.WHITE);
				tvWeightLbsBMR.setTypeface(null, Typeface.BOLD);
				tvWeightKgBMR.setTextColor(Color.GRAY);
				tvWeightKgBMR.setTypeface(null, Typeface.NORMAL);
			} else {
				b_weight = false;
				tvWeightLbsBMR.setTextColor(Color.GRAY);
				tvWeightLbsBMR.setTypeface(null, Typeface.NORMAL);
				tvWeightKgBMR.setTextColor(Color.WHITE);
				tvWeightKgBMR.setTypeface(null, Typeface.BOLD);
			}

			// Kilograms per pound, so 150 lb becomes about 68.18 kg.
			finalWeightKgBMR = 0.454545f;
			break;
		case R.id.tvHeightInBMR:
			b_height = false;
			if (b_height == false) {
				b_height = true;
				tvHeightInBMR.setTextColor(Color.WHITE);
				tvHeightInBMR.setTypeface(null, Typeface.BOLD);
				tvHeightCmBMR.setTypeface(null, Typeface.NORMAL);
				tvHeightCmBMR.setTextColor(Color.GRAY);
			} else {
				b_height = false;
				tvHeightInBMR.setTextColor(Color.GRAY);
				tvHeightCmBMR.setTextColor(Color.WHITE);
				tvHeightCmBMR.setTypeface(null, Typeface.BOLD);
				tvHeightInBMR.setTypeface(null, Typeface.NORMAL);
			}
			// Centimetres per inch, so 70 in becomes 177.8 cm.
			finalHeightCmBMR = 2.54f;
			break;
		case R.id.tvHeightCmBMR:
			b_height = true;
			if (b_height == false) {
				b_height = true;
				tvHeightCmBMR.setTextColor(Color.GRAY);
				tvHeightCmBMR.setTypeface(null, Typeface.NORMAL);
				tvHeightInBMR.setTextColor(Color.WHITE);
				tvHeightInBMR.setTypeface(null, Typeface.BOLD);
			} else {
				b_height = false;
				tvHeightCmBMR.setTextColor(Color.WHITE);
				tvHeightCmBMR.setTypeface(null, Typeface.BOLD);
				tvHeightInBMR.setTextColor(Color.GRAY);
				tvHeightInBMR.setTypeface(null, Typeface.NORMAL);
			}

			// Centimetres are used as entered.
			finalHeightCmBMR = 1f;
			break;
		case R.id.ivMaleBMR:
			// The swapped backgrounds show the selection; isMale changes the formula, thresholds
			// and highlighted group only when Calculate is pressed next.
			ivMaleBMR.setBackgroundResource(R.drawable.male_active);
			ivFemaleBMR.setBackgroundResource(R.drawable.female_deactive);
			isMale = true;
			break;
		case R.id.ivFemaleBMR:
			ivMaleBMR.setBackgroundResource(R.drawable.male_deactive);
			ivFemaleBMR.setBackgroundResource(R.drawable.female_active);
			isMale = false;
			break;

		default:
			break;
		}
	}
}
