/*
 * Computes a body fat percentage from height, waist, neck and hip in four edit texts, each paired
 * with an inch and a centimetre label whose click stores a factor, 2.54 or 1, that scales the
 * typed number to centimetres. Tapping a sex image sets isMale, which calculateBFP and
 * interpretBFP read only when the button is pressed. The button handler checks and parses the
 * fields, scales them, computes the percentage from base-10 logarithms, picks one of four bands
 * with sex-specific cut-offs and recolours the matching rows. onCreateView binds views and wires
 * listeners before clicking the default labels and image, whose clicks set factors that would
 * otherwise stay 0.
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
 * Acts as the click listener for the eight unit labels and two sex images through onClick below;
 * the calculate button gets its own anonymous listener instead, so its id never reaches that
 * switch.
 */
public class BFP extends Fragment implements OnClickListener {
	Context context = getActivity();
	/** Button variables start **/
	private Button btnCalculateBFP;
	/** Button variables end **/
	/** Edit text variables start **/
	private EditText etWaistBFP, etHeightBFP, etNeckBFP, etHipBFP;
	/** Edit text variables end **/
	/** Text view variables start **/
	private TextView tvHeightInBFP, tvHeightCmBFP, tvWaistInBFP, tvWaistCmBFP,
			tvHipInBFP, tvHipCmBFP, tvNeckInBFP, tvNeckCmBFP, tvResultBFP,
			tvMaleBFP, tvFemaleBFP, tvBFPl, tvBFPn, tvBFPh, tvBFPvh,
			tvBFPlMale, tvBFPnMale, tvBFPhMale, tvBFPvhMale, tvBFPlFemale,
			tvBFPnFemale, tvBFPhFemale, tvBFPvhFemale, tvDescriptionBFP;
	/** Text view variables end **/
	/** Image view variables start **/
	private ImageView ivMaleBFP, ivFemaleBFP;
	/** Image view variables end **/

	/** Declare values start **/
	private float height, waist, neck, hip, finalHeightCmBFP, finalWaistCmBFP,
			finalNeckCmBFP, finalHipCmBFP;
	/** Declare values end **/
	/** Declare boolean start **/
	boolean b_height = false;
	boolean b_waist = false;
	boolean b_neck = false;
	boolean b_hip = false;
	/** Declare boolean end **/

	private String[] BFPdescription, BFPdescriptionMale, BFPdescriptionFemale;

	/**
	 * Starts false, but onCreateView clicks the male image, so a fresh screen calculates with the
	 * male formula and cut-offs until the female image is tapped.
	 */
	boolean isMale = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_bfp, container,
				false);
		// Every view is bound here before any listener is set or performClick is run below; those
		// calls would hit null fields otherwise.
		etWaistBFP = (EditText) rootView.findViewById(R.id.etWaistBFP);
		etHeightBFP = (EditText) rootView.findViewById(R.id.etHeightBFP);
		etNeckBFP = (EditText) rootView.findViewById(R.id.etNeckBFP);
		etHipBFP = (EditText) rootView.findViewById(R.id.etHipBFP);

		tvResultBFP = (TextView) rootView.findViewById(R.id.tvResultBFP);

		tvHeightInBFP = (TextView) rootView.findViewById(R.id.tvHeightInBFP);
		tvHeightCmBFP = (TextView) rootView.findViewById(R.id.tvHeightCmBFP);
		tvWaistInBFP = (TextView) rootView.findViewById(R.id.tvWaistInBFP);
		tvWaistCmBFP = (TextView) rootView.findViewById(R.id.tvWaistCmBFP);
		tvHipInBFP = (TextView) rootView.findViewById(R.id.tvHipInBFP);
		tvHipCmBFP = (TextView) rootView.findViewById(R.id.tvHipCmBFP);
		tvNeckInBFP = (TextView) rootView.findViewById(R.id.tvNeckInBFP);
		tvNeckCmBFP = (TextView) rootView.findViewById(R.id.tvNeckCmBFP);

		tvMaleBFP = (TextView) rootView.findViewById(R.id.tvMaleBFP);
		tvFemaleBFP = (TextView) rootView.findViewById(R.id.tvFemaleBFP);

		tvDescriptionBFP = (TextView) rootView
				.findViewById(R.id.tvDescriptionBFP);

		tvBFPl = (TextView) rootView.findViewById(R.id.tvBFPl);
		tvBFPn = (TextView) rootView.findViewById(R.id.tvBFPn);
		tvBFPh = (TextView) rootView.findViewById(R.id.tvBFPh);
		tvBFPvh = (TextView) rootView.findViewById(R.id.tvBFPvh);

		tvBFPlMale = (TextView) rootView.findViewById(R.id.tvBFPlMale);
		tvBFPnMale = (TextView) rootView.findViewById(R.id.tvBFPnMale);
		tvBFPhMale = (TextView) rootView.findViewById(R.id.tvBFPhMale);
		tvBFPvhMale = (TextView) rootView.findViewById(R.id.tvBFPvhMale);

		tvBFPlFemale = (TextView) rootView.findViewById(R.id.tvBFPlFemale);
		tvBFPnFemale = (TextView) rootView.findViewById(R.id.tvBFPnFemale);
		tvBFPhFemale = (TextView) rootView.findViewById(R.id.tvBFPhFemale);
		tvBFPvhFemale = (TextView) rootView.findViewById(R.id.tvBFPvhFemale);

		ivMaleBFP = (ImageView) rootView.findViewById(R.id.ivMaleBFP);
		ivFemaleBFP = (ImageView) rootView.findViewById(R.id.ivFemaleBFP);

		btnCalculateBFP = (Button) rootView.findViewById(R.id.btnCalculateBFP);

		// Each array must hold at least four entries, read below by index 0 to 3; a shorter array
		// throws ArrayIndexOutOfBoundsException when the view is created.
		BFPdescription = getResources().getStringArray(R.array.BFPdescription);
		BFPdescriptionMale = getResources().getStringArray(
				R.array.BFPdescriptionMale);
		BFPdescriptionFemale = getResources().getStringArray(
				R.array.BFPdescriptionFemale);

		// Font implementation Start
		Utils.applyFont(getActivity(), rootView.findViewById(R.id.parent));
		// Font implementation end

		/** TextView Clickable start **/
		tvHeightInBFP.setOnClickListener(this);
		tvHeightCmBFP.setOnClickListener(this);
		// performClick runs onClick at once, which styles the inch label as chosen and sets
		// finalHeightCmBFP to 2.54; without it the factor stays 0f, every height becomes 0 cm and
		// log10(0) drives the result to -450, shown as Invalid. It must follow setOnClickListener
		// or no listener is called.
		tvHeightInBFP.performClick();

		tvWaistInBFP.setOnClickListener(this);
		tvWaistCmBFP.setOnClickListener(this);
		// Waist, neck and hip get the same inch default the same way, each through its own factor
		// field.
		tvWaistInBFP.performClick();

		tvNeckInBFP.setOnClickListener(this);
		tvNeckCmBFP.setOnClickListener(this);
		tvNeckInBFP.performClick();

		tvHipInBFP.setOnClickListener(this);
		tvHipCmBFP.setOnClickListener(this);
		tvHipInBFP.performClick();

		/** TextView Clickable end **/

		ivMaleBFP.setOnClickListener(this);
		ivFemaleBFP.setOnClickListener(this);
		// Defaults the sex to male: onClick sets isMale true and swaps both image backgrounds.
		ivMaleBFP.performClick();

		/** to set description in single text view start **/
		tvBFPl.setText(BFPdescription[0]);
		tvBFPn.setText(BFPdescription[1]);
		tvBFPh.setText(BFPdescription[2]);
		tvBFPvh.setText(BFPdescription[3]);
		/** to set description in single text view end **/

		/**
		 * to set description in single Male text view start
		 **/
		tvBFPlMale.setText(BFPdescriptionMale[0]);
		tvBFPnMale.setText(BFPdescriptionMale[1]);
		tvBFPhMale.setText(BFPdescriptionMale[2]);
		tvBFPvhMale.setText(BFPdescriptionMale[3]);
		/**
		 * to set description in single Male text view end
		 **/

		/**
		 * to set description in single Female text view start
		 **/
		tvBFPlFemale.setText(BFPdescriptionFemale[0]);
		tvBFPnFemale.setText(BFPdescriptionFemale[1]);
		tvBFPhFemale.setText(BFPdescriptionFemale[2]);
		tvBFPvhFemale.setText(BFPdescriptionFemale[3]);
		/**
		 * to set description in single Female text view end
		 **/

		btnCalculateBFP.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Fields are checked in this order and only the first empty one is reported. Hip
				// is required even though the male formula does not use it. Any other text goes
				// to Float.parseFloat, and text that is no number gets a toast.
				if (etHeightBFP.getText().toString().length() == 0) {
					Toast.makeText(getActivity(), "Enter height Value",
							Toast.LENGTH_LONG).show();
				} else if (etWaistBFP.getText().toString().length() == 0) {
					Toast.makeText(getActivity(), "Enter waist Value",
							Toast.LENGTH_LONG).show();
				} else if (etNeckBFP.getText().toString().length() == 0) {
					Toast.makeText(getActivity(), "Enter neck Value",
							Toast.LENGTH_LONG).show();
				} else if (etHipBFP.getText().toString().length() == 0) {
					Toast.makeText(getActivity(), "Enter hip Value",
							Toast.LENGTH_LONG).show();
				} else {
					try {
						// Values land in shared fields; if a later field fails to parse, the
						// earlier ones are already overwritten, but the return below keeps them
						// from being used.
						height = Float.parseFloat(etHeightBFP.getText().toString());
						waist = Float.parseFloat(etWaistBFP.getText().toString());
						neck = Float.parseFloat(etNeckBFP.getText().toString());
						hip = Float.parseFloat(etHipBFP.getText().toString());
					} catch (NumberFormatException e) {
						// Text such as a lone "." or "-" passes the empty checks above but is no number.
						Toast.makeText(getActivity(), "Enter valid Value",
								Toast.LENGTH_LONG).show();
						return;
					}

					// values are converted to cm before calculation
					float bfpValue = calculateBFP(height * finalHeightCmBFP,
							waist * finalWaistCmBFP, neck * finalNeckCmBFP,
							hip * finalHipCmBFP);

					// The band string decides which highlight branch runs; its text must match the
					// literals tested below, ignoring case.
					String bfpInterpretation = interpretBFP(bfpValue);

					// Highlight lights its first two arguments and dims the rest, so the second
					// argument must be the matched band. DimAll dims all five, so its argument
					// order does not matter. The general description row is highlighted the same
					// way for either sex.
					if (bfpInterpretation.equalsIgnoreCase("Low")) {

						// isMale is read now, at button time, so the sex chosen last before
						// pressing decides both the formula used and which column lights up.
						if (isMale) {
							Highlight(tvMaleBFP, tvBFPlMale, tvBFPnMale,
									tvBFPhMale, tvBFPvhMale);
							DimAll(tvFemaleBFP, tvBFPvhFemale, tvBFPlFemale,
									tvBFPnFemale, tvBFPhFemale);
						} else {
							Highlight(tvFemaleBFP, tvBFPlFemale, tvBFPnFemale,
									tvBFPhFemale, tvBFPvhFemale);
							DimAll(tvMaleBFP, tvBFPlMale, tvBFPnMale,
									tvBFPhMale, tvBFPvhMale);
						}

						Highlight(tvDescriptionBFP, tvBFPl, tvBFPn, tvBFPh, tvBFPvh);
					} else if (bfpInterpretation.equalsIgnoreCase("Normal")) {

						if (isMale) {
							Highlight(tvMaleBFP, tvBFPnMale, tvBFPlMale,
									tvBFPhMale, tvBFPvhMale);
							DimAll(tvFemaleBFP, tvBFPvhFemale, tvBFPlFemale,
									tvBFPnFemale, tvBFPhFemale);
						} else {
							Highlight(tvFemaleBFP, tvBFPnFemale, tvBFPlFemale,
									tvBFPhFemale, tvBFPvhFemale);
							DimAll(tvMaleBFP, tvBFPlMale, tvBFPnMale,
									tvBFPhMale, tvBFPvhMale);
						}

						Highlight(tvDescriptionBFP, tvBFPn, tvBFPl, tvBFPh, tvBFPvh);
					} else if (bfpInterpretation.equalsIgnoreCase("High")) {

						if (isMale) {
							Highlight(tvMaleBFP, tvBFPhMale, tvBFPlMale,
									tvBFPnMale, tvBFPvhMale);
							DimAll(tvFemaleBFP, tvBFPvhFemale, tvBFPlFemale,
									tvBFPnFemale, tvBFPhFemale);
						} else {
							Highlight(tvFemaleBFP, tvBFPhFemale, tvBFPlFemale,
									tvBFPnFemale, tvBFPvhFemale);
							DimAll(tvMaleBFP, tvBFPlMale, tvBFPnMale,
									tvBFPhMale, tvBFPvhMale);
						}

						Highlight(tvDescriptionBFP, tvBFPh, tvBFPl, tvBFPn, tvBFPvh);
					} else if (bfpInterpretation.equalsIgnoreCase("Very High")) {

						if (isMale) {
							Highlight(tvMaleBFP, tvBFPvhMale, tvBFPlMale,
									tvBFPnMale, tvBFPhMale);
							DimAll(tvFemaleBFP, tvBFPvhFemale, tvBFPlFemale,
									tvBFPnFemale, tvBFPhFemale);
						} else {
							Highlight(tvFemaleBFP, tvBFPvhFemale, tvBFPlFemale,
									tvBFPnFemale, tvBFPhFemale);
							DimAll(tvMaleBFP, tvBFPlMale, tvBFPnMale,
									tvBFPhMale, tvBFPvhMale);
						}

						Highlight(tvDescriptionBFP, tvBFPvh, tvBFPl, tvBFPn, tvBFPh);
					} else {
						// Reached when interpretBFP returns "Invalid input", which happens for a
						// negative or NaN result; the number is not shown then.
						tvResultBFP.setText(" Invalid ");
						return;
					}

					// The float is appended unrounded, so the percentage shows as many decimal
					// places as Float.toString prints for it.
					tvResultBFP.setText(bfpValue + "%");
				}
			}
		});

		return rootView;
	}

	/**
	 * Takes all four lengths in centimetres. The male branch uses log10(waist - neck) and ignores
	 * hip; the female branch uses log10(waist + hip - neck). Both divide 495 by the log expression
	 * and subtract 450. A negative log argument gives NaN; a zero one gives -Infinity in the log,
	 * the divisor becomes infinite and the result is exactly -450, so interpretBFP reports Invalid
	 * input for both.
	 */
	private float calculateBFP(float height, float waist, float neck, float hip) {
		if (isMale) {
			// Example: 70 in, 34 in and 15 in become 177.8, 86.36 and 38.1 cm; log10(48.26) is
			// 1.6836 and log10(177.8) is 2.2499, so the divisor is 1.0324 - 0.3212 + 0.3478 =
			// 1.0590 and 495 / 1.0590 - 450 gives about 17.4, Normal for a man.
			return (float) ((495 / (1.0324 - (0.19077 * Math.log10(waist - neck)) + (0.15456 * Math.log10(height)))) - 450);
		} else {
			// Example in cm: height 165, waist 70, hip 95 and neck 32 give log10(133) = 2.1239 and
			// log10(165) = 2.2175, a divisor of 1.29579 - 0.7434 + 0.4901 = 1.0424, and 495 /
			// 1.0424 - 450 of about 24.9, Normal for a woman.
			return (float) ((495 / (1.29579 - (0.35004 * Math.log10(waist + hip
					- neck)) + (0.22100 * Math.log10(height)))) - 450);
		}
	}

	/**
	 * t1 is the heading and t2 the matched row, both set to answer_list_color; t3 to t5 get
	 * other_answer_list_color. Colours are looked up from resources on each call, so the fragment
	 * must be attached to an activity when this runs.
	 */
	public void Highlight(TextView t1, TextView t2, TextView t3, TextView t4,
			TextView t5) {
		t1.setTextColor(getResources().getColor(R.color.answer_list_color));
		t2.setTextColor(getResources().getColor(R.color.answer_list_color));

		t3.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
		t4.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
		t5.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
	}

	/**
	 * Sets all five views to other_answer_list_color; used on the column of the sex not selected,
	 * so none of its rows stands out.
	 */
	public void DimAll(TextView t1, TextView t2, TextView t3, TextView t4,
			TextView t5) {
		t1.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
		t2.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
		t3.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
		t4.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
		t5.setTextColor(getResources()
				.getColor(R.color.other_answer_list_color));
	}

	/**
	 * Returns "Low", "Normal", "High", "Very High" or "Invalid input". Male cut-offs are 8, 20 and
	 * 25, female 21, 33 and 39, each the lowest value of the band above it.
	 */
	private String interpretBFP(float bfp) {

		if (isMale) {
			// Exactly -450 lands here, the value calculateBFP gives when its log argument is zero.
			if (bfp < 0) {
				return "Invalid input";
			} else if (bfp < 8) {
				return "Low";
			} else if (bfp < 20 && bfp >= 8) {
				return "Normal";
			} else if (bfp < 25 && bfp >= 20) {
				return "High";
			} else if (bfp >= 25) {
				return "Very High";
			}
		} else {
			if (bfp < 0) {
				return "Invalid input";
			} else if (bfp < 21) {
				return "Low";
			} else if (bfp < 33 && bfp >= 21) {
				return "Normal";
			} else if (bfp < 39 && bfp >= 33) {
				return "High";
			} else if (bfp >= 39) {
				return "Very High";
			}
		}

		// Only NaN fails every comparison above: the log of a negative difference, as when a
		// man's waist is below his neck.
		return "Invalid input";
	}

	/**
	 * Handles the label and image clicks wired in onCreateView, matching on view id. It writes
	 * only isMale, the four b_ flags and the four factor fields, plus label styling and image
	 * backgrounds; nothing is calculated here, so a new sex or unit takes effect at the next
	 * button press.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivMaleBFP:
			// Both backgrounds are set each time, so exactly one image looks active whichever was
			// active before.
			ivMaleBFP.setBackgroundResource(R.drawable.male_active);
			ivFemaleBFP.setBackgroundResource(R.drawable.female_deactive);
			isMale = true;
			break;

		case R.id.ivFemaleBFP:
			ivMaleBFP.setBackgroundResource(R.drawable.male_deactive);
			ivFemaleBFP.setBackgroundResource(R.drawable.female_active);
			isMale = false;
			break;

		// The b_ flag decides which label of a pair is shown bold and white. Each label first sets
		// it as if the other were selected, so the clicked label is always shown, as is the factor
		// set after the if.
		case R.id.tvHeightInBFP:
			b_height = false;
			if (b_height == false) {
				b_height = true;
				tvHeightInBFP.setTextColor(Color.WHITE);
				tvHeightInBFP.setTypeface(null, Typeface.BOLD);
				tvHeightCmBFP.setTextColor(Color.GRAY);
				tvHeightCmBFP.setTypeface(null, Typeface.NORMAL);
			} else if (b_height == true) {
				b_height = false;
				tvHeightInBFP.setTextColor(Color.GRAY);
				tvHeightInBFP.setTypeface(null, Typeface.NORMAL);
				tvHeightCmBFP.setTextColor(Color.WHITE);
				tvHeightCmBFP.setTypeface(null, Typeface.BOLD);
			}
			// 2.54 turns inches into centimetres: 30 typed with this label chosen is read as 76.2
			// cm. The typed text is not changed when the unit flips, so the same 30 is read as 30
			// cm after a click on the cm label.
			finalHeightCmBFP = 2.54f;
			break;

		case R.id.tvHeightCmBFP:

			b_height = true;
			if (b_height == false) {
				b_height = true;
				tvHeightCmBFP.setTextColor(Color.GRAY);
				tvHeightCmBFP.setTypeface(null, Typeface.NORMAL);
				tvHeightInBFP.setTextColor(Color.WHITE);
				tvHeightInBFP.setTypeface(null, Typeface.BOLD);
			} else if (b_height == true) {
				b_height = false;
				tvHeightCmBFP.setTextColor(Color.WHITE);
				tvHeightCmBFP.setTypeface(null, Typeface.BOLD);
				tvHeightInBFP.setTextColor(Color.GRAY);
				tvHeightInBFP.setTypeface(null, Typeface.NORMAL);

			}
			// Factor 1 passes the typed number through as centimetres.
			finalHeightCmBFP = 1f;
			break;

		case R.id.tvWaistInBFP:
			b_waist = false;
			if (b_waist == false) {
				b_waist = true;
				tvWaistInBFP.setTextColor(Color.WHITE);
				tvWaistInBFP.setTypeface(null, Typeface.BOLD);
				tvWaistCmBFP.setTextColor(Color.GRAY);
				tvWaistCmBFP.setTypeface(null, Typeface.NORMAL);
			} else if (b_waist == true) {
				b_waist = false;
				tvWaistInBFP.setTextColor(Color.GRAY);
				tvWaistInBFP.setTypeface(null, Typeface.NORMAL);
				tvWaistCmBFP.setTextColor(Color.WHITE);
				tvWaistCmBFP.setTypeface(null, Typeface.BOLD);
			}
			// Waist in inches: 34 becomes 86.36 cm.
			finalWaistCmBFP = 2.54f;
			break;

		case R.id.tvWaistCmBFP:
			b_waist = true;
			if (b_waist == false) {
				b_waist = true;
				tvWaistCmBFP.setTextColor(Color.GRAY);
				tvWaistCmBFP.setTypeface(null, Typeface.NORMAL);
				tvWaistInBFP.setTextColor(Color.WHITE);
				tvWaistInBFP.setTypeface(null, Typeface.BOLD);
			} else if (b_waist == true) {
				b_waist = false;
				tvWaistCmBFP.setTextColor(Color.WHITE);
				tvWaistCmBFP.setTypeface(null, Typeface.BOLD);
				tvWaistInBFP.setTextColor(Color.GRAY);
				tvWaistInBFP.setTypeface(null, Typeface.NORMAL);

			}
			// Waist typed in cm is used as is.
			finalWaistCmBFP = 1f;
			break;

		case R.id.tvNeckInBFP:

			b_neck = false;
			if (b_neck == false) {
				b_neck = true;
				tvNeckInBFP.setTextColor(Color.WHITE);
				tvNeckInBFP.setTypeface(null, Typeface.BOLD);
				tvNeckCmBFP.setTextColor(Color.GRAY);
				tvNeckCmBFP.setTypeface(null, Typeface.NORMAL);
			} else if (b_neck == true) {
				b_neck = false;
				tvNeckInBFP.setTextColor(Color.GRAY);
				tvNeckInBFP.setTypeface(null, Typeface.NORMAL);
				tvNeckCmBFP.setTextColor(Color.WHITE);
				tvNeckCmBFP.setTypeface(null, Typeface.BOLD);
			}
			// Neck in inches: 15 becomes 38.1 cm.
			finalNeckCmBFP = 2.54f;
			break;

		case R.id.tvNeckCmBFP:
			b_neck = true;
			if (b_neck == false) {
				b_neck = true;
				tvNeckCmBFP.setTextColor(Color.GRAY);
				tvNeckCmBFP.setTypeface(null, Typeface.NORMAL);
				tvNeckInBFP.setTextColor(Color.WHITE);
				tvNeckInBFP.setTypeface(null, Typeface.BOLD);
			} else if (b_neck == true) {
				b_neck = false;
				tvNeckCmBFP.setTextColor(Color.WHITE);
				tvNeckCmBFP.setTypeface(null, Typeface.BOLD);
				tvNeckInBFP.setTextColor(Color.GRAY);
				tvNeckInBFP.setTypeface(null, Typeface.NORMAL);

			}
			// Neck typed in cm is used as is.
			finalNeckCmBFP = 1f;
			break;

		case R.id.tvHipInBFP:

			b_hip = false;
			if (b_hip == false) {
				b_hip = true;
				tvHipInBFP.setTextColor(Color.WHITE);
				tvHipInBFP.setTypeface(null, Typeface.BOLD);
				tvHipCmBFP.setTextColor(Color.GRAY);
				tvHipCmBFP.setTypeface(null, Typeface.NORMAL);
			} else if (b_hip == true) {
				b_hip = false;
				tvHipInBFP.setTextColor(Color.GRAY);
				tvHipInBFP.setTypeface(null, Typeface.NORMAL);
				tvHipCmBFP.setTextColor(Color.WHITE);
				tvHipCmBFP.setTypeface(null, Typeface.BOLD);
			}
			// Hip in inches: 40 becomes 101.6 cm, a value read only by the female formula.
			finalHipCmBFP = 2.54f;
			break;

		case R.id.tvHipCmBFP:
			b_hip = true;
			if (b_hip == false) {
				b_hip = true;
				tvHipCmBFP.setTextColor(Color.GRAY);
				tvHipCmBFP.setTypeface(null, Typeface.NORMAL);
				tvHipInBFP.setTextColor(Color.WHITE);
				tvHipInBFP.setTypeface(null, Typeface.BOLD);
			} else if (b_hip == true) {
				b_hip = false;
				tvHipCmBFP.setTextColor(Color.WHITE);
				tvHipCmBFP.setTypeface(null, Typeface.BOLD);
				tvHipInBFP.setTextColor(Color.GRAY);
				tvHipInBFP.setTypeface(null, Typeface.NORMAL);

			}
			// Hip typed in cm is used as is.
			finalHipCmBFP = 1f;
			break;
		}

	}

}
