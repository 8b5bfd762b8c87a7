/*
 * Shows a loading layout in a dialog that outside touches don't close, optionally with a custom
 * message.
 */
package com.calranex.catmutual.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.calranex.catmutual.R;

public class LoadingDialog extends Dialog {
    private String message = "";
    private TextView text;

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialog2);
    }

    public LoadingDialog(Context context, String strMessage) {
        super(context, R.style.MyDialog2);
        message = strMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading);
        text = findViewById(R.id.text);
        // An empty message leaves the layout's own text in place.
        if (!message.equals("")) {
            text.setText(message);
        }
        // A dim amount of zero keeps the screen behind the dialog from darkening.
        getWindow().getAttributes().dimAmount = 0f;
        setCanceledOnTouchOutside(false);
    }
}
