/*
 * Receives ad events: close with a flag, failure message, click, show, award.
 */
package com.obvato.q;

public interface AdCallback {
   public void onClose(boolean isCpl);
   public void onFailed(String err);
   public void onClick();
   public void onGgShow();
   public void onCompleteAward();
}
