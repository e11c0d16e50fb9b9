/*
 * Sets the given text on the TextView with id R.id.tvBaseBarTitle, so the activity's current
 * layout must contain that view.
 */
package com.sollera.android.utils;

import android.app.Activity;
import android.widget.TextView;

import com.sollera.android.R;

public class TitleUtils
{
	public static void initTitleBar(Activity activity, String title)
	{
		TextView tvTitle = activity.findViewById(R.id.tvBaseBarTitle);
		tvTitle.setText(title);
	}
}
