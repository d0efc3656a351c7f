package com.minovo.android.subscription.vo;

/**
 * Texts of the subscription folder dialogs (delete, edit, plain): title, content and an optional
 * sub content, the button texts, and for the edit dialog the input hint and whether the input is
 * enabled.
 */
public class DialogContent {
    private String title = "";
    private String content = "";
    private String subContent = "";
    private String confirmText = "";
    private String cancelText = "";
    private String hint = "";
    private boolean editTextEnable;
    /** The folder the dialog is about (the rename dialog starts from its name). */
    private SubscriptFolderVo.Folder folder;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getSubContent() { return subContent; }
    public void setSubContent(String subContent) { this.subContent = subContent; }
    public String getConfirmText() { return confirmText; }
    public void setConfirmText(String confirmText) { this.confirmText = confirmText; }
    public String getCancelText() { return cancelText; }
    public void setCancelText(String cancelText) { this.cancelText = cancelText; }
    public String getHint() { return hint; }
    public void setHint(String hint) { this.hint = hint; }
    public boolean isEditTextEnable() { return editTextEnable; }
    public void setEditTextEnable(boolean editTextEnable) { this.editTextEnable = editTextEnable; }
    public SubscriptFolderVo.Folder getFolder() { return folder; }
    public void setFolder(SubscriptFolderVo.Folder folder) { this.folder = folder; }
}
