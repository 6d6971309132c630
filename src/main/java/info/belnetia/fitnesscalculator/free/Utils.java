/*
 * Shared helpers: the address used to request ad ids, and loading the asset font "font.dat" to set
 * on views.
 */
package info.belnetia.fitnesscalculator.free;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Utils {
	public static String Logics_Admob = "https://appapi.example/app/appapi.php?id=104";
	public static Typeface SetFont(Context mContext){
		return Typeface.createFromAsset(mContext.getAssets(),"font.dat");

	}
	public static void applyFont(Context context,
			View root){
		
		try {
			 if (root instanceof ViewGroup) {
		            ViewGroup viewGroup = (ViewGroup) root;
		            // Recurses to any depth, and each call catches its own errors, so a failing
		            // child does not stop its siblings. Buttons are TextViews and get the font
		            // too.
		            for (int i = 0; i < viewGroup.getChildCount(); i++)
		                applyFont(context, viewGroup.getChildAt(i));
		        } else if (root instanceof TextView)
		            ((TextView) root).setTypeface(Typeface.createFromAsset(context.getAssets(), "font.dat"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
