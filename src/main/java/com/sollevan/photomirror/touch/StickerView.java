/*
 * Sticker views share one border and one edit icon, which move between instances to mark the
 * selected sticker. setup must run before any touch, since select uses every field it stores.
 * Touches arrive through onTouchEvent, which selects on press and drags by raw-coordinate deltas.
 * The move, zoom and rotate methods change the view's translation, scale and rotation and leave
 * the layout alone.
 */
package com.sollevan.photomirror.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.devsmart.android.ui.HorizontalListView;

/**
 * An image on the photo that the user can select, drag, move, zoom and rotate. It is selected
 * while it holds the shared border and edit icon as its children; only one sticker holds them.
 */
public class StickerView extends RelativeLayout {
	private StickerListener listener;
	/**
	 * Panels closed on selection; entries may be null.
	 */
	private View[] panels;
	private ImageView border;
	private ImageView editIcon;
	private HorizontalListView stickerList;
	private Bitmap image;
	/**
	 * Raw screen position of the previous touch event, the origin of the next drag step.
	 */
	private float lastX;
	private float lastY;

	public StickerView(Context context) {
		super(context);
	}

	/**
	 * Takes the views a selection touches. controlLayout, textLayout and otherLayout (which may
	 * be null) are the panels a selection hides; stickerControlLayout stays as it is, so its list
	 * can switch between stickers.
	 */
	public void setup(StickerListener listener, RelativeLayout controlLayout,
			RelativeLayout textLayout, View otherLayout, RelativeLayout stickerControlLayout,
			ImageView border, HorizontalListView stickerList, ImageView editIcon) {
		this.listener = listener;
		// select skips null entries, which is how an absent otherLayout is handled.
		this.panels = new View[] { controlLayout, textLayout, otherLayout };
		this.border = border;
		this.stickerList = stickerList;
		this.editIcon = editIcon;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap bitmap) {
		image = bitmap;
		// As a background, the bitmap is stretched to whatever size the layout gives this view.
		setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
	}

	public void setPosition(int x, int y) {
		// Translation is added to the laid-out position, so (0, 0) is where the parent placed the
		// sticker.
		setTranslationX(x);
		setTranslationY(y);
	}

	public void moveHorizontal(int dx) {
		setTranslationX(getTranslationX() + dx);
	}

	public void moveVertical(int dy) {
		setTranslationY(getTranslationY() + dy);
	}

	/**
	 * Adds to the scale, 1 being the size the sticker was added at.
	 */
	public void zoom(float delta) {
		// Steps add rather than multiply: from 1, +0.1, +0.1 and −0.1 give 1.1. A scale of 0 or
		// below collapses or mirrors the sticker.
		setScaleX(getScaleX() + delta);
		setScaleY(getScaleY() + delta);
	}

	/**
	 * Adds degrees, clockwise.
	 */
	public void rotate(float degrees) {
		setRotation(getRotation() + degrees);
	}

	/**
	 * Makes this the selected sticker: the others in the parent lose the border and edit icon, this
	 * one takes them and comes to the front, the other panels close and the sticker list is
	 * refreshed.
	 */
	public void select() {
		// Needs a ViewGroup parent; on a detached sticker getParent is null and the loop below
		// throws.
		ViewGroup parent = (ViewGroup) getParent();
		for (int i = 0; i < parent.getChildCount(); i++) {
			// This sticker is cleared too, so it starts empty before it takes the pair.
			if (parent.getChildAt(i) instanceof StickerView) {
				((StickerView) parent.getChildAt(i)).removeAllViews();
			}
		}
		// A sticker dropped with its photo may still hold them.
		for (View child : new View[] { border, editIcon }) {
			// addView throws if the child still has a parent, so the child is detached first.
			if (child.getParent() != null) {
				((ViewGroup) child.getParent()).removeView(child);
			}
			addView(child);
		}
		// Moves this view last in the parent's child order, so it draws above the other stickers.
		bringToFront();
		for (View panel : panels) {
			if (panel != null) {
				panel.setVisibility(View.GONE);
			}
		}
		((BaseAdapter) stickerList.getAdapter()).notifyDataSetChanged();
		// The list's adapter must be a BaseAdapter, and its rows are redrawn before the listener
		// hears of the new selection.
		listener.onStickerSelected(this);
	}

	/**
	 * A touch selects the sticker; dragging moves it with the finger.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The action is compared unmasked, so secondary-pointer events match neither branch and
		// only update lastX and lastY.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			select();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Raw coordinates ignore this view's own translation, so each step moves it by exactly
			// the finger's travel: a press at (10, 10) and a move to (30, 15) shift it by (20, 5).
			moveHorizontal(Math.round(event.getRawX() - lastX));
			moveVertical(Math.round(event.getRawY() - lastY));
		}
		// Updated on every action, the press included, so the first move is measured from where
		// the finger went down.
		lastX = event.getRawX();
		lastY = event.getRawY();
		// Returning true claims the gesture, so the MOVE events that follow come here.
		return true;
	}
}
