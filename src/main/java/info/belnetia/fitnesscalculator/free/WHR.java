/*
 * Fragment screen that reads a waist and a height, each in inches or centimetres, divides the
 * waist by the height and marks the matching category in three tables of text rows: general, male
 * and female. onCreateView binds the views, fills the rows from three string arrays and simulates
 * clicks so both inputs start in inches with the male image chosen. The label and image clicks set
 * the unit factors and isMale, which the Calculate listener reads later. That listener converts
 * both values to centimetres, gets a category string from interpretWHR and recolors the rows
 * through Highlight and DimAll.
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
 * Serves as the click listener for the four unit labels and the two gender images; the Calculate
 * button has its own anonymous listener.
 */
public class WHR extends Fragment implements OnClickListener {

	Context context = getActivity();

	private EditText etWaistWHR;
	private EditText etHeightWHR;
	private ImageView ivMaleWHR;
	private ImageView ivFemaleWHR;
	private TextView tvHeightInWHR;
	private TextView tvHeightCmWHR;
	private TextView tvWaistInWHR;
	private TextView tvWaistCmWHR;
	private TextView tvResultWHR;
	private TextView tvMaleWHR;
	private TextView tvFemaleWHR;
	private TextView tvDescriptionWHR;
	private TextView tvWHRuw;
	private TextView tvWHRn;
	private TextView tvWHRow;
	private TextView tvWHRo;
	private TextView tvWHRmo;
	private TextView tvWHRuwMale;
	private TextView tvWHRnMale;
	private TextView tvWHRowMale;
	private TextView tvWHRoMale;
	private TextView tvWHRmoMale;
	private TextView tvWHRuwFemale;
	private TextView tvWHRnFemale;
	private TextView tvWHRowFemale;
	private TextView tvWHRoFemale;
	private TextView tvWHRmoFemale;
	private Button btnCalculateWHR;

	/**
	 * Raw numbers as typed, in whichever unit is selected; each successful parse overwrites them.
	 */
	private float waist;
	private float height;
	/**
	 * Loaded in onCreateView; indices 0 to 4 are read, so each array needs at least five entries.
	 */
	private String[] WHRdescription;
	private String[] WHRdescriptionMale;
	private String[] WHRdescriptionFemale;

	/**
	 * Each flag records which of its two unit labels is drawn as selected, true for inches; a
	 * click on either label sets it to that label.
	 */
	boolean b_height = false;
	boolean b_waist = false;
	/**
	 * Chosen sex: interpretWHR uses it to pick its set of bounds, and the Calculate listener uses
	 * it to pick which column to light.
	 */
	boolean isMale = false;
	/**
	 * Multipliers to centimetres: 2.54 while inches is selected, 1 for centimetres. They stay zero
	 * until the first unit label click, which onCreateView triggers itself.
	 */
	private float finalWaistCmWHR;
	private float finalHeightCmWHR;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater
				.inflate(R.layout.fragment_whr, container, false);
		etWaistWHR = (EditText) rootView.findViewById(R.id.etWaistWHR);
		etHeightWHR = (EditText) rootView.findViewById(R.id.etHeightWHR);

		ivMaleWHR = (ImageView) rootView.findViewById(R.id.ivMaleWHR);
		ivFemaleWHR = (ImageView) rootView.findViewById(R.id.ivFemaleWHR);

		tvHeightInWHR = (TextView) rootView.findViewById(R.id.tvHeightInWHR);
		tvHeightCmWHR = (TextView) rootView.findViewById(R.id.tvHeightCmWHR);

		tvWaistInWHR = (TextView) rootView.findViewById(R.id.tvWaistInWHR);
		tvWaistCmWHR = (TextView) rootView.findViewById(R.id.tvWaistCmWHR);

		tvResultWHR = (TextView) rootView.findViewById(R.id.tvResultWHR);
		tvMaleWHR = (TextView) rootView.findViewById(R.id.tvMaleWHR);
		tvFemaleWHR = (TextView) rootView.findViewById(R.id.tvFemaleWHR);
		tvDescriptionWHR = (TextView) rootView
				.findViewById(R.id.tvDescriptionWHR);
		tvWHRuw = (TextView) rootView.findViewById(R.id.tvWHRuw);
		tvWHRn = (TextView) rootView.findViewById(R.id.tvWHRn);
		tvWHRow = (TextView) rootView.findViewById(R.id.tvWHRow);
		tvWHRo = (TextView) rootView.findViewById(R.id.tvWHRo);
		tvWHRmo = (TextView) rootView.findViewById(R.id.tvWHRmo);

		tvWHRuwMale = (TextView) rootView.findViewById(R.id.tvWHRuwMale);
		tvWHRnMale = (TextView) rootView.findViewById(R.id.tvWHRnMale);
		tvWHRowMale = (TextView) rootView.findViewById(R.id.tvWHRowMale);
		tvWHRoMale = (TextView) rootView.findViewById(R.id.tvWHRoMale);
		tvWHRmoMale = (TextView) rootView.findViewById(R.id.tvWHRmoMale);

		tvWHRuwFemale = (TextView) rootView.findViewById(R.id.tvWHRuwFemale);
		tvWHRnFemale = (TextView) rootView.findViewById(R.id.tvWHRnFemale);
		tvWHRowFemale = (TextView) rootView.findViewById(R.id.tvWHRowFemale);
		tvWHRoFemale = (TextView) rootView.findViewById(R.id.tvWHRoFemale);
		tvWHRmoFemale = (TextView) rootView.findViewById(R.id.tvWHRmoFemale);

		btnCalculateWHR = (Button) rootView.findViewById(R.id.btnCalculateWHR);

		// Read before the performClick calls and row fills below, which depend on them.
		WHRdescription = getResources().getStringArray(R.array.WHRdescription);
		WHRdescriptionMale = getResources().getStringArray(
				R.array.WHRdescriptionMale);
		WHRdescriptionFemale = getResources().getStringArray(
				R.array.WHRdescriptionFemale);

		tvHeightInWHR.setOnClickListener(this);
		tvHeightCmWHR.setOnClickListener(this);
		// Starts with height in inches: this click sets b_height true and the 2.54 multiplier.
		tvHeightInWHR.performClick();

		tvWaistInWHR.setOnClickListener(this);
		tvWaistCmWHR.setOnClickListener(this);
		// Waist also starts in inches, so the waist factor is 2.54.
		tvWaistInWHR.performClick();

		ivMaleWHR.setOnClickListener(this);
		ivFemaleWHR.setOnClickListener(this);
		// Starts with male chosen: active male image and isMale true.
		ivMaleWHR.performClick();

		// Each table's five rows are filled from index 0 to 4 of its own array.
		tvWHRuw.setText(WHRdescription[0]);
		tvWHRn.setText(WHRdescription[1]);
		tvWHRow.setText(WHRdescription[2]);
		tvWHRo.setText(WHRdescription[3]);
		tvWHRmo.setText(WHRdescription[4]);

		tvWHRuwMale.setText(WHRdescriptionMale[0]);
		tvWHRnMale.setText(WHRdescriptionMale[1]);
		tvWHRowMale.setText(WHRdescriptionMale[2]);
		tvWHRoMale.setText(WHRdescriptionMale[3]);
		tvWHRmoMale.setText(WHRdescriptionMale[4]);

		tvWHRuwFemale.setText(WHRdescriptionFemale[0]);
		tvWHRnFemale.setText(WHRdescriptionFemale[1]);
		tvWHRowFemale.setText(WHRdescriptionFemale[2]);
		tvWHRoFemale.setText(WHRdescriptionFemale[3]);
		tvWHRmoFemale.setText(WHRdescriptionFemale[4]);
		
		Utils.applyFont(getActivity(), rootView.findViewById(R.id.parent));

		btnCalculateWHR.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Empty fields are caught here, height before waist. Text that
				// Float.parseFloat cannot read gets a toast below.
				if (etHeightWHR.getText().toString().length() == 0) {
					Toast.makeText(getActivity(), "Enter height Value",
							Toast.LENGTH_LONG).show();
				} else if ((etWaistWHR.getText().toString().length() == 0)) {
					Toast.makeText(getActivity(), "Enter waist Value",
							Toast.LENGTH_LONG).show();
				} else {

					try {
						waist = Float.parseFloat(etWaistWHR.getText().toString());
						height = Float.parseFloat(etHeightWHR.getText().toString());
					} catch (NumberFormatException e) {
						// Text such as a lone "." or "-" passes the empty checks above but is no number.
						Toast.makeText(getActivity(), "Enter valid Value",
								Toast.LENGTH_LONG).show();
						return;
					}

					// Each raw value goes through its own factor, so mixed units still divide like
					// with like. Example: waist 32 in and height 170 cm give 32 × 2.54 = 81.28,
					// and 81.28 / 170 ≈ 0.478.
					float result = calculateWHR(waist * finalWaistCmWHR,
							height * finalHeightCmWHR);

					// The string decides which row gets lit. A string that matches none of the
					// five labels below leaves every color as it was, though the number is still
					// shown.
					String interpretation = interpretWHR(result);

					// Each category branch lights the sex header and that category's row in the
					// chosen sex's column and dims all of the other column. It then lights the
					// general table's header and the same category row.
					if (interpretation.equalsIgnoreCase("UnderWeight")) {
						if (isMale) {
							Highlight(tvMaleWHR, tvWHRuwMale, tvWHRnMale,
									tvWHRowMale, tvWHRoMale, tvWHRmoMale);
							DimAll(tvFemaleWHR, tvWHRuwFemale,
									tvWHRnFemale, tvWHRowFemale,
									tvWHRoFemale, tvWHRmoFemale);
						} else {
							Highlight(tvFemaleWHR, tvWHRuwFemale,
											tvWHRnFemale, tvWHRowFemale,
											tvWHRoFemale, tvWHRmoFemale);
							DimAll(tvMaleWHR,
											tvWHRmoMale, tvWHRuwMale,
											tvWHRnMale, tvWHRowMale,
											tvWHRoMale);
						}
						// The general table is recolored the same way for either sex; only the row
						// passed second differs per category.
						Highlight(tvDescriptionWHR, tvWHRuw, tvWHRn, tvWHRow,
								tvWHRo, tvWHRmo);

					} else if (interpretation.equalsIgnoreCase("Normal")) {
						if (isMale) {
							Highlight(tvMaleWHR, tvWHRnMale, tvWHRuwMale,
									tvWHRowMale, tvWHRoMale, tvWHRmoMale);
							DimAll(tvFemaleWHR, tvWHRuwFemale,
									tvWHRnFemale, tvWHRowFemale,
									tvWHRoFemale, tvWHRmoFemale);
						} else {
							Highlight(tvFemaleWHR, tvWHRnFemale,
											tvWHRuwFemale, tvWHRowFemale,
											tvWHRoFemale, tvWHRmoFemale);
							DimAll(tvMaleWHR,
											tvWHRmoMale, tvWHRuwMale,
											tvWHRnMale, tvWHRowMale,
											tvWHRoMale);
						}
						Highlight(tvDescriptionWHR, tvWHRn, tvWHRuw, tvWHRow,
								tvWHRo, tvWHRmo);

					} else if (interpretation.equalsIgnoreCase("OverWeight")) {
						if (isMale) {
							Highlight(tvMaleWHR, tvWHRowMale, tvWHRuwMale,
									tvWHRnMale, tvWHRoMale, tvWHRmoMale);
							DimAll(tvFemaleWHR, tvWHRuwFemale,
									tvWHRnFemale, tvWHRowFemale,
									tvWHRoFemale, tvWHRmoFemale);
						} else {
							Highlight(tvFemaleWHR, tvWHRowFemale,
											tvWHRuwFemale, tvWHRnFemale,
											tvWHRoFemale, tvWHRmoFemale);
							DimAll(tvMaleWHR,
											tvWHRmoMale, tvWHRuwMale,
											tvWHRnMale, tvWHRowMale,
											tvWHRoMale);
						}
						Highlight(tvDescriptionWHR, tvWHRow, tvWHRuw, tvWHRn,
								tvWHRo, tvWHRmo);

					} else if (interpretation.equalsIgnoreCase("Obese")) {
						if (isMale) {
							Highlight(tvMaleWHR, tvWHRoMale, tvWHRuwMale,
									tvWHRnMale, tvWHRowMale, tvWHRmoMale);
							DimAll(tvFemaleWHR, tvWHRuwFemale,
									tvWHRnFemale, tvWHRowFemale,
									tvWHRoFemale, tvWHRmoFemale);
						} else {
							Highlight(tvFemaleWHR, tvWHRoFemale,
											tvWHRuwFemale, tvWHRnFemale,
											tvWHRowFemale, tvWHRmoFemale);
							DimAll(tvMaleWHR,
											tvWHRmoMale, tvWHRuwMale,
											tvWHRnMale, tvWHRowMale,
											tvWHRoMale);
						}
						Highlight(tvDescriptionWHR, tvWHRo, tvWHRuw, tvWHRn,
								tvWHRow, tvWHRmo);

					} else if (interpretation.equalsIgnoreCase("Morbidly Obese")) {
						if (isMale) {
							Highlight(tvMaleWHR, tvWHRmoMale, tvWHRuwMale,
									tvWHRnMale, tvWHRowMale, tvWHRoMale);
							DimAll(tvFemaleWHR, tvWHRuwFemale,
									tvWHRnFemale, tvWHRowFemale,
									tvWHRoFemale, tvWHRmoFemale);
						} else {
							Highlight(tvFemaleWHR, tvWHRmoFemale,
											tvWHRuwFemale, tvWHRnFemale,
											tvWHRowFemale, tvWHRoFemale);
							DimAll(tvMaleWHR,
											tvWHRmoMale, tvWHRuwMale,
											tvWHRnMale, tvWHRowMale,
											tvWHRoMale);
						}
						Highlight(tvDescriptionWHR, tvWHRmo, tvWHRuw, tvWHRn,
								tvWHRow, tvWHRo);

					}

					// Shows the unrounded float, e.g. about 0.478 for the example above.
					tvResultWHR.setText(result + "");
				}
			}
		});

		return rootView;
	}

	/**
	 * Plain quotient with no check on height. A height of 0 gives Infinity for a positive waist,
	 * which interpretWHR classes as the top category, or NaN for a zero waist, which fails every
	 * comparison there.
	 */
	private float calculateWHR(float waist, float height) {
		return (waist / height);
	}

	/**
	 * The first two views, a header and one category row, get the answer color; the other four get
	 * the muted color. Callers pass the chosen row second and the remaining rows after it.
	 */
	public void Highlight(TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
			TextView tv6) {
		tv1.setTextColor(getResources().getColor(R.color.answer_list_color));
		tv2.setTextColor(getResources().getColor(R.color.answer_list_color));
		tv3.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
		tv4.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
		tv5.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
		tv6.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
	}

	/**
	 * Gives all six views the muted color; used for the column of the sex not chosen, where
	 * argument order does not matter.
	 */
	public void DimAll(TextView tv1, TextView tv2, TextView tv3, TextView tv4,
			TextView tv5, TextView tv6) {
		tv1.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
		tv2.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
		tv3.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
		tv4.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
		tv5.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
		tv6.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
	}

	/**
	 * Maps the ratio to a category label using bounds that depend on isMale. Example, male: 0.478
	 * is not below 0.43, but is below 0.53 and above 0.43, so the result is "Normal". The middle
	 * branches use strict bounds on both sides, so a ratio exactly equal to a bound, such as 0.43,
	 * matches no branch and returns the initial value.
	 */
	private String interpretWHR(float whr) {
		// Returned as is when no branch matches, including for NaN.
		String result = "Mprbidly Obese";
		if (isMale) {
			// A negative ratio comes only from a negative typed value; the label "Invalid input"
			// matches no branch in the caller.
			if (whr < 0) {
				result = "Invalid input";
			} else if (whr < 0.43) {
				result = "UnderWeight";
			} else if ((whr < 0.53) && (whr > 0.43)) {
				result = "Normal";
			} else if ((whr < 0.58) && (whr > 0.53)) {
				result = "OverWeight";
			} else if ((whr < 0.63) && (whr > 0.58)) {
				result = "Obese";
			} else if ((whr > 0.63)) {
				result = "Morbidly Obese";
			}
		} else {
			// Female bounds are lower: 0.42, 0.49, 0.54 and 0.58 against 0.43, 0.53, 0.58 and 0.63
			// for males.
			if (whr < 0) {
				result = "Invalid input";
			} else if (whr < 0.42) {
				result = "UnderWeight";
			} else if ((whr < 0.49) && (whr > 0.42)) {
				result = "Normal";
			} else if ((whr < 0.54) && (whr > 0.49)) {
				result = "OverWeight";
			} else if ((whr < 0.58) && (whr > 0.54)) {
				result = "Obese";
			} else if ((whr > 0.58)) {
				result = "Morbidly Obese";
			}
		}

		return result;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each unit label first sets its flag as if the other unit were selected, so the toggle
		// always shows the clicked label selected, matching the factor it sets.
		case R.id.tvHeightInWHR:
			b_height = false;
			if (b_height == true) {
				b_height = false;
				tvHeightInWHR.setTextColor(Color.GRAY);
				tvHeightInWHR.setTypeface(null, Typeface.NORMAL);
				tvHeightCmWHR.setTextColor(Color.WHITE);
				tvHeightCmWHR.setTypeface(null, Typeface.BOLD);
			} else {
				b_height = true;
				tvHeightInWHR.setTextColor(Color.WHITE);
				tvHeightInWHR.setTypeface(null, Typeface.BOLD);
				tvHeightCmWHR.setTextColor(Color.GRAY);
				tvHeightCmWHR.setTypeface(null, Typeface.NORMAL);
			}
			// 2.54 converts inches to centimetres for the height.
			finalHeightCmWHR = 2.54f;
			break;

		case R.id.tvHeightCmWHR:
			b_height = true;
			if (b_height == false) {
				b_height = true;
				tvHeightCmWHR.setTextColor(Color.GRAY);
				tvHeightCmWHR.setTypeface(null, Typeface.NORMAL);
				tvHeightInWHR.setTextColor(Color.WHITE);
				tvHeightInWHR.setTypeface(null, Typeface.BOLD);
			} else {
				b_height = false;
				tvHeightCmWHR.setTextColor(Color.WHITE);
				tvHeightCmWHR.setTypeface(null, Typeface.BOLD);
				tvHeightInWHR.setTextColor(Color.GRAY);
				tvHeightInWHR.setTypeface(null, Typeface.NORMAL);
			}
			// Centimetres need no conversion.
			finalHeightCmWHR = 1;
			break;

		case R.id.tvWaistInWHR:
			b_waist = false;
			if (b_waist == true) {
				b_waist = false;
				tvWaistInWHR.setTextColor(Color.GRAY);
				tvWaistInWHR.setTypeface(null, Typeface.NORMAL);
				tvWaistCmWHR.setTextColor(Color.WHITE);
				tvWaistCmWHR.setTypeface(null, Typeface.BOLD);
			} else {
				b_waist = true;
				tvWaistInWHR.setTextColor(Color.WHITE);
				tvWaistInWHR.setTypeface(null, Typeface.BOLD);
				tvWaistCmWHR.setTextColor(Color.GRAY);
				tvWaistCmWHR.setTypeface(null, Typeface.NORMAL);
			}
			// Same inch-to-centimetre factor, for the waist.
			finalWaistCmWHR = 2.54f;
			break;

		case R.id.tvWaistCmWHR:
			b_waist = true;
			if (b_waist == false) {
				b_waist = true;
				tvWaistCmWHR.setTextColor(Color.GRAY);
				tvWaistCmWHR.setTypeface(null, Typeface.NORMAL);
				tvWaistInWHR.setTextColor(Color.WHITE);
				tvWaistInWHR.setTypeface(null, Typeface.BOLD);
			} else {
				b_waist = false;
				tvWaistCmWHR.setTextColor(Color.WHITE);
				tvWaistCmWHR.setTypeface(null, Typeface.BOLD);
				tvWaistInWHR.setTextColor(Color.GRAY);
				tvWaistInWHR.setTypeface(null, Typeface.NORMAL);
			}
			finalWaistCmWHR = 1;
			break;

		// Swaps the two background images so only the chosen sex looks active. It changes no shown
		// result until Calculate is pressed again.
		case R.id.ivMaleWHR:
			ivMaleWHR.setBackgroundResource(R.drawable.male_active);
			ivFemaleWHR.setBackgroundResource(R.drawable.female_deactive);
			isMale = true;
			break;

		case R.id.ivFemaleWHR:
			ivMaleWHR.setBackgroundResource(R.drawable.male_deactive);
			ivFemaleWHR.setBackgroundResource(R.drawable.female_active);
			isMale = false;
			break;

		default:
			break;
		}

	}

}
