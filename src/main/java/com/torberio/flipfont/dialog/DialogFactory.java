package com.torberio.flipfont.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public final class DialogFactory {

	/**
	 * A plain loading dialog that shows the message; the caller shows it.
	 */
	public static Dialog createLoadingDialog(Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		return dialog;
	}
}
