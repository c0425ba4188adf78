/*
 * Caches a row's answer text view so getView skips findViewById when a row is reused.
 */
package com.ralrerix.adapter;

import android.widget.TextView;

/**
 * Stored as the row's tag by FaqAnswersAdapter.
 */
class FaqAnswerViewHolder {
	TextView messageView;// 回答内容
}
