/*
 * Singleton that lays one full-screen view over an activity's content and later detaches it. The
 * dialogview field remembers the view last shown, so Closedialogview can remove it from the parent
 * that addContentView gave it.
 */
package com.obvato;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class McUIManager {
    public static McUIManager instance;
    View dialogview;

    public static McUIManager getInstance() {
        if (instance == null) {
            instance = new McUIManager();
        }
        return instance;
    }

    //把对话框视图盖在activity的内容之上
    public void Showdialogview(Activity act, View view) {
        // A second show before a close replaces this reference, so only the newest view can be
        // removed through this class.
        dialogview = view;
        act.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void Closedialogview() {
        // With nothing shown, or on a repeated close, this skips the removal and only clears the
        // field.
        if (dialogview != null && dialogview.getParent() != null) {
            ((ViewGroup) dialogview.getParent()).removeView(dialogview);
        }
        dialogview = null;
    }
}
