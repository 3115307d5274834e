/*
 * A scroll view that answers false to both touch methods while scrolling is off, so it neither
 * scrolls nor takes a gesture away from its children.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view whose scrolling can be switched off together with the pager.
 */
public class CustomScrollView extends ScrollView {
	private boolean scrollEnabled = true;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollEnabled(boolean enabled) {
		scrollEnabled = enabled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While enabled, ScrollView handles the touch as usual; otherwise the event is left
		// unhandled and goes back to the parent.
		return scrollEnabled && super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return scrollEnabled && super.onInterceptTouchEvent(event);
	}
}
