/*
 * Drives a menu that slides in and out. It finds nine child views in the container, routes their
 * clicks to a single OndropDownButtonListener, and switches the container between VISIBLE and GONE
 * with a horizontal scale animation. The animation builders also record the state as "open" or
 * "close", which getOpenClose returns. The constructor hides the menu if it starts out visible.
 * Clicks do nothing until setOnbuttonListener has been called.
 */
package com.BraroTia.objects;

import android.content.Context;
import android.view.View;
import android.view.animation.ScaleAnimation;

import com.BraroTia.IslamicNamesUrdu.R;

public class DropDown implements View.OnClickListener {
	private View myViewContain;
	/**
	 * Changed only by MenuDownAnim, MenuUpAnim and setOpenClose.
	 */
	private String openClose = "close";
	private OndropDownButtonListener buttonlistener;
	private View rateus, moreapp, facebooklike, invitefriends,
			boysname, girlsname, searchlayout, favname, popularlay;

	public DropDown(Context context, View viewcontain) {
		myViewContain = viewcontain;
		setbuttons();
		hideMenu();

	}

	/**
	 * Every one of the nine ids must exist inside the container; a missing one makes findViewById
	 * return null, and the next setOnClickListener call then throws.
	 */
	private void setbuttons() {
		rateus = myViewContain.findViewById(R.id.rateus);
		moreapp = myViewContain.findViewById(R.id.moreapp);
		facebooklike = myViewContain.findViewById(R.id.facebooklike);
		invitefriends = myViewContain.findViewById(R.id.invitefriends);
		boysname = myViewContain.findViewById(R.id.boysname);
		girlsname = myViewContain.findViewById(R.id.girlsname);
		favname = myViewContain.findViewById(R.id.favname);
		popularlay = myViewContain.findViewById(R.id.popularlay);
		searchlayout = myViewContain.findViewById(R.id.searchlayout);
		rateus.setOnClickListener(this);
		facebooklike.setOnClickListener(this);
		moreapp.setOnClickListener(this);
		invitefriends.setOnClickListener(this);
		searchlayout.setOnClickListener(this);
		boysname.setOnClickListener(this);
		girlsname.setOnClickListener(this);
		favname.setOnClickListener(this);
		popularlay.setOnClickListener(this);

	}

	public ScaleAnimation MenuDownAnim() {
		setOpenClose("open");
		// Scales the width from 0 to full size while the height stays at 1, over 500 ms. The pivot
		// defaults to the left edge, so the menu grows rightward from there.
		ScaleAnimation myscalAnim = new ScaleAnimation(0, 1, 1, 1);
		myscalAnim.setDuration(500);
		return myscalAnim;
	}

	public ScaleAnimation MenuUpAnim() {
		setOpenClose("close");
		ScaleAnimation myscalAnim = new ScaleAnimation(1, 0, 1, 1);
		myscalAnim.setDuration(500);
		return myscalAnim;
	}

	public String getOpenClose() {
		return openClose;
	}

	public void hideMenu() {
		if (myViewContain.getVisibility() == View.VISIBLE) {
			// Runs only when the menu is visible, so a menu that is already hidden stays GONE and
			// openClose is left unchanged.
			myViewContain.setVisibility(View.GONE);
			myViewContain.setAnimation(MenuUpAnim());
		}
	}

	@Override
	public void onClick(View click) {
		// Views are matched by identity against the fields set in setbuttons; a click on any other
		// view is ignored.
		if (buttonlistener != null) {
			if (click == rateus) {
				buttonlistener.onRatusClick();
			} else if (click == facebooklike) {
				buttonlistener.onFblikeClick();
			} else if (click == moreapp) {
				buttonlistener.onMoreAppClick();
			} else if (click == invitefriends) {
				buttonlistener.onInviteFriendsClick();
			} else if (click == boysname) {
				buttonlistener.boyznameselection();
			} else if (click == girlsname) {
				buttonlistener.girlznameselection();
			} else if (click == favname) {
				buttonlistener.favname();
			} else if (click == popularlay) {
				buttonlistener.popularname();
			}else if (click==searchlayout) {
				buttonlistener.SearchNames();
			}
		}
	}

	public void setOnbuttonListener(OndropDownButtonListener listennerbut) {
		buttonlistener = listennerbut;

	}

	public void setOpenClose(String openClose) {
		this.openClose = openClose;
	}

	/**
	 * Each call flips visibility, and the animation builder it calls keeps openClose in step with
	 * it.
	 */
	public void showHideMenu() {
		if (myViewContain.getVisibility() == View.VISIBLE) {
			myViewContain.setVisibility(View.GONE);
			myViewContain.setAnimation(MenuUpAnim());

		} else {
			myViewContain.setVisibility(View.VISIBLE);
			myViewContain.setAnimation(MenuDownAnim());
		}
	}

	public interface OndropDownButtonListener {
		public void onRatusClick();

		public void onFblikeClick();

		public void onMoreAppClick();

		public void onInviteFriendsClick();

		public void boyznameselection();

		public void girlznameselection();

		public void favname();

		public void popularname();
		
		public void SearchNames();

	}
}
