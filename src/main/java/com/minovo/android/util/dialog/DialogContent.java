package com.minovo.android.util.dialog;

/** Texts of an EclubAlertDialog: title, message and the cancel and confirm button labels. */
public class DialogContent {
    public final String title;
    public final String message;
    public final String cancel;
    public final String validate;

    public DialogContent(String title, String message, String cancel, String validate) {
        this.title = title;
        this.message = message;
        this.cancel = cancel;
        this.validate = validate;
    }
}
