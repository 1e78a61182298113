/*
 * Wires EditText callbacks. One forwards the full text after each edit. The other turns the
 * keyboard's search action, or an Enter key-down, into a trimmed search callback after hiding the
 * keyboard.
 */
package com.calbevik.hfdlib.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入框工具
 */
public class EditUtils {

    /**
     * 内容变化后回调当前文字
     */
    public static void addTextChangedListener(EditText editText, OnTextChangedListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs once per edit with the final content, so the listener gets
                // the whole current text rather than the changed range.
                listener.onTextChanged(editText, s.toString());
            }
        });
    }

    /**
     * 软键盘的"搜索"键（或回车）：收起键盘并回调输入的文字
     */
    public static void setEditKeySearchListener(EditText editText, OnSearchListener listener) {
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Single-line mode makes Enter trigger the editor action instead of inserting a newline.
        editText.setSingleLine(true);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter arrives as a key event with an unrelated actionId. Only its down
            // press counts; the up press returns false, so one key press searches once.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) {
                return false;
            }
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            listener.onSearch(editText.getText().toString().trim());
            return true;
        });
    }

    public interface OnTextChangedListener {
        void onTextChanged(EditText view, String text);
    }

    public interface OnSearchListener {
        void onSearch(String text);
    }
}
