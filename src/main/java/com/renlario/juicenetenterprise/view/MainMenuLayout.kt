/*
 * A FrameLayout that slides a main view, and optional start and end panels, sideways by changing
 * their start margins to reveal what lies beneath, shrinking each view vertically by a quarter of
 * that margin as it moves. While a finger drags, onTouchEvent moves the margins directly. On
 * release or toggle, SnapController animates the same margins to 0 (closed) or maxMargin (open),
 * and its animator listeners set state and notify MainMenuListener. Children must come in a fixed
 * order (content, main, then start and end panels as configured); onLayout checks the count and
 * caches them, so touch and snap code needs a layout pass first.
 */
package com.renlario.juicenetenterprise.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.drawer.ThemeAttrs
import kotlin.math.abs

class MainMenuLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
	private var endPanel: View? = null
	private var startPanel: View? = null
	/**
	 * Subtracted from the start panel's bottomMargin and added to the lower edge of the band where
	 * touches are handled.
	 */
	private var startPanelOffset = 0f
	private var endPanelOffset = 0f
	/**
	 * Start margin of the fully open position in pixels; it also divides the swipe progress.
	 */
	var maxMargin = 0f
	/**
	 * Changed only by the snap animation listeners, never while dragging.
	 */
	var state = MenuState.CLOSED
	/**
	 * Zero means no drag position is recorded yet, so the next move only records where the finger
	 * is.
	 */
	private var lastTouchRawX = 0f
	private val snapController = SnapController()
	var listener: MainMenuListener? = null
	/**
	 * Set from the gesture's down event and cleared to 0; zero in either coordinate makes onScroll
	 * refuse the gesture.
	 */
	var downMotionEventRawX: Float = 0f
	var downMotionEventRawY: Float = 0f
	/**
	 * Gates only interception; blockMoving gates both interception and touch handling.
	 */
	private var touchable = true
	var blockMoving = false
	/**
	 * Applied as the width of the main view and panels in onLayout, so it must be set before
	 * layout.
	 */
	var screenWidth = 0
	private var gestureDetector: GestureDetector? = null
	private var mainView: View? = null
	private var contentView: View? = null
	private var hasEndPanel = false
	private var hasStartPanel = false

	init {
		// Attributes are read by index from the styleable into the offsets, maxMargin and the
		// panel flags.
		resources.obtainAttributes(attrs, ThemeAttrs.MainMenuLayout).apply {
			getFloat(5, 0.25f)
			getFloat(0, 0.25f)
			startPanelOffset = getDimension(1, 0f)
			endPanelOffset = getDimension(2, 0f)
			maxMargin = getDimension(4, 0f)
			hasStartPanel = getBoolean(6, false)
			hasEndPanel = getBoolean(7, false)
			// The gesture detector exists only when this flag is set; without it, interception is
			// limited to the tap-to-close path below.
			setSwipeable(getBoolean(3, false))
			recycle()
		}
	}

	private fun setSwipeable(swipeable: Boolean) {
		if (swipeable) {
			gestureDetector = GestureDetector(context, SwipeListener())
		}
	}

	fun setTouchable(touchable: Boolean) {
		this.touchable = touchable
	}

	fun toggleMenu() {
		snapController.toggle()
	}

	override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
		if (!touchable) return false

		// The down event goes to the detector so SwipeListener.onDown records the gesture's start
		// coordinates.
		if (ev!!.action == MotionEvent.ACTION_DOWN) {
			gestureDetector?.onTouchEvent(ev)
		}

		if (!blockMoving) {
			// With the menu open, a release right of maxMargin and inside the vertical band lands
			// on the shifted main view; toggle then sees a margin of at least half maxMargin and
			// closes.
			if (state == MenuState.OPENED && ev.rawX > maxMargin &&
					ev.rawY > endPanel!!.y + ((endPanel!!.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) &&
					ev.rawY < startPanel!!.y + startPanelOffset + ((startPanel!!.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) {
				when (ev.action) {
					MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
						toggleMenu()
						return true
					}
				}
			}

			// A true result from SwipeListener.onScroll makes this layout take over the gesture,
			// so later moves reach onTouchEvent.
			return gestureDetector?.onTouchEvent(ev) ?: false
		}

		return false
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		// For example, with both panels four children are required, with only the start panel
		// three.
		val childCount = 2 + (if (hasStartPanel) 1 else 0) + (if (hasEndPanel) 1 else 0)
		if (getChildCount() != childCount) throw RuntimeException("Child count should be equal $childCount")

		contentView = getChildAt(0)
		mainView = getChildAt(1)
		if (hasStartPanel) startPanel = getChildAt(2)
		if (hasEndPanel) endPanel = getChildAt(2 + (if (hasStartPanel) 1 else 0))

		// Widths are fixed to screenWidth so views are pushed aside by their margins instead of
		// squeezed; they take effect on the next measure pass.
		mainView!!.layoutParams.apply {
			width = screenWidth
		}

		startPanel?.layoutParams?.apply {
			width = screenWidth
		}

		endPanel?.layoutParams?.apply {
			width = screenWidth
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent?): Boolean {
		if (event == null) {
			lastTouchRawX = 0f
			return false
		}

		if (blockMoving) {
			lastTouchRawX = 0f
			return false
		}

		// Touches are handled only between the end panel's top and the start panel's bottom
		if (event.rawY < endPanel!!.y + ((endPanel!!.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) ||
				event.rawY > startPanel!!.y + startPanelOffset + ((startPanel!!.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) {
			lastTouchRawX = 0f
			return false
		}

		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				lastTouchRawX = event.rawX
				snapController.cancelAnimation()
			}
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				snapController.snapToNearest()
				lastTouchRawX = 0f
			}
			MotionEvent.ACTION_MOVE -> {
				// After interception the down event went to a child, so the first move here only
				// anchors the drag.
				if (lastTouchRawX == 0f) {
					lastTouchRawX = event.rawX
					snapController.cancelAnimation()
					return true
				}

				if (startPanel != null) {
					// Each view moves by the same finger delta from its own margin, clamped to [0,
					// maxMargin]: margin 100 plus 30 is 130, capped to 120 when maxMargin is 120.
					var offset = event.rawX - lastTouchRawX
					val layoutParams = (startPanel!!.layoutParams as FrameLayout.LayoutParams)
					var newLeftMargin = (layoutParams.marginStart + offset).toInt()

					if (newLeftMargin < 0) {
						newLeftMargin = 0
					}

					if (newLeftMargin > maxMargin) {
						newLeftMargin = maxMargin.toInt()
					}

					layoutParams.marginStart = newLeftMargin
					// Same formula as animateStartPanel, so a snap continues without a jump;
					// margin 120 and offset 20 give 10.
					layoutParams.bottomMargin = (newLeftMargin * 0.25f - startPanelOffset).toInt()
					startPanel!!.layoutParams = layoutParams
				}

				if (endPanel != null) {
					var offset = event.rawX - lastTouchRawX
					val layoutParams = (endPanel!!.layoutParams as FrameLayout.LayoutParams)
					var newLeftMargin = (layoutParams.marginStart + offset).toInt()

					if (newLeftMargin < 0) {
						newLeftMargin = 0
					}

					if (newLeftMargin > maxMargin) {
						newLeftMargin = maxMargin.toInt()
					}

					layoutParams.marginStart = newLeftMargin
					layoutParams.topMargin = (newLeftMargin * 0.25f - endPanelOffset).toInt()
					endPanel!!.layoutParams = layoutParams
				}

				var offset = event.rawX - lastTouchRawX
				val layoutParams = (mainView!!.layoutParams as FrameLayout.LayoutParams)
				var newLeftMargin = (layoutParams.marginStart + offset).toInt()

				if (newLeftMargin < 0) {
					newLeftMargin = 0
				}

				if (newLeftMargin > maxMargin) {
					newLeftMargin = maxMargin.toInt()
				}

				// For example, margin 60 with maxMargin 240 reports 0.25.
				listener?.onSwipeProgress(newLeftMargin / maxMargin)
				layoutParams.marginStart = newLeftMargin
				// Equal top and bottom margins shrink the main view evenly, 50 each at margin 200.
				layoutParams.topMargin = (newLeftMargin * 0.25f).toInt()
				layoutParams.bottomMargin = layoutParams.topMargin
				// Updated only after all three views have moved, so they share one delta.
				lastTouchRawX = event.rawX
				mainView!!.layoutParams = layoutParams
			}
		}

		return true
	}

	enum class MenuState {
		OPENED,
		CLOSED
	}

	interface MainMenuListener {
		fun onSwipeProgress(progress: Float)

		fun onMenuClosed()

		fun onMenuOpened()
	}

	/**
	 * A true result from onScroll is what makes onInterceptTouchEvent claim the gesture.
	 */
	inner class SwipeListener : GestureDetector.SimpleOnGestureListener() {
		override fun onDown(e: MotionEvent?): Boolean {
			downMotionEventRawX = e!!.rawX
			downMotionEventRawY = e.rawY
			return super.onDown(e)
		}

		override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
			downMotionEventRawX = 0f
			downMotionEventRawY = 0f
			return super.onFling(e1, e2, velocityX, velocityY)
		}

		override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
			if (state == MenuState.CLOSED) {
				if (e2!!.action == MotionEvent.ACTION_UP || e2.action == MotionEvent.ACTION_CANCEL) {
					downMotionEventRawX = 0f
					downMotionEventRawY = 0f
				}

				if (downMotionEventRawX == 0f || downMotionEventRawY == 0f) {
					return false
				}

				// Only a mostly horizontal drag is taken: 40 across and 10 down returns true.
				return if (abs(downMotionEventRawX - e2.rawX) > abs(downMotionEventRawY - e2.rawY)) true else false
			} else if (state == MenuState.OPENED) {
				downMotionEventRawX = 0f
				downMotionEventRawY = 0f

				// When open, scrolls are claimed only over the shifted main view inside the
				// vertical band.
				return e2 != null &&
						e2.rawX > maxMargin &&
						e2.rawY > endPanel!!.y + ((endPanel!!.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) &&
						e2.rawY < startPanel!!.y + startPanelOffset + ((startPanel!!.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
			}

			return false
		}
	}

	/**
	 * Holds at most one animator; every start first cancels the running one.
	 */
	inner class SnapController {
		private var animator: ValueAnimator? = null

		// Opens the menu when the main view is less than half way over, closes it otherwise
		fun toggle() {
			if (mainView != null && contentView != null) {
				val contentLayoutParams = mainView!!.layoutParams as FrameLayout.LayoutParams
				cancelAnimation()

				// Opens when the main view is less than half of maxMargin across, and closes
				// otherwise.
				if (contentLayoutParams.marginStart < maxMargin / 2) {
					// For example, maxMargin 300 and margin 100 (below 150) animate to 300 and end
					// in OPENED.
					animator = ValueAnimator.ofInt(contentLayoutParams.marginStart, maxMargin.toInt())
					animator!!.addListener(OpenedListener(this@MainMenuLayout))
				} else {
					animator = ValueAnimator.ofInt(contentLayoutParams.marginStart, 0)
					animator!!.addListener(ClosedListener(this@MainMenuLayout))
				}

				// Every frame applies the same animated margin to all three views, matching the
				// drag formulas.
				animator!!.addUpdateListener {
					animateStartPanel(this@MainMenuLayout, it)
					animateEndPanel(this@MainMenuLayout, it)
					animateMainView(this@MainMenuLayout, it)
				}
				animator!!.start()
			}
		}

		fun snapToNearest() {
			// At margin 0 no animation runs, so neither listener fires and state is left
			// unchanged.
			if ((mainView!!.layoutParams as FrameLayout.LayoutParams).marginStart == 0) return
			cancelAnimation()

			val contentLayoutParams = mainView!!.layoutParams as FrameLayout.LayoutParams

			val start = contentLayoutParams.marginStart
			// With maxMargin 301 the center is 150: margin 150 closes, 151 opens.
			val center = (maxMargin / 2).toInt()

			// Past half of maxMargin the menu snaps open, and otherwise the menu
			// snaps closed.
			if (start > center) {
				animator = ValueAnimator.ofInt(contentLayoutParams.marginStart, maxMargin.toInt())
				animator!!.addListener(OpenedListener(this@MainMenuLayout))
			} else {
				animator = ValueAnimator.ofInt(contentLayoutParams.marginStart, 0)
				animator!!.addListener(ClosedListener(this@MainMenuLayout))
			}

			animator!!.addUpdateListener {
				animateStartPanel(this@MainMenuLayout, it)
				animateEndPanel(this@MainMenuLayout, it)
				animateMainView(this@MainMenuLayout, it)
			}
			animator!!.start()
		}

		fun cancelAnimation() {
			if (animator != null) {
				animator!!.cancel()
				// Cleared so the next call does not cancel the same animator again.
				animator = null
			}
		}

		private inner class OpenedListener(private val layout: MainMenuLayout) : Animator.AnimatorListener {
			private var cancelled = false

			/**
			 * Animator.cancel() also ends the animation, so this runs for a cancelled open as
			 * well; then the menu is not open, and state and listener are left as they are.
			 */
			override fun onAnimationEnd(animation: Animator) {
				if (cancelled) return
				layout.state = MenuState.OPENED
				layout.listener?.onMenuOpened()
			}

			override fun onAnimationRepeat(animation: Animator) {
			}

			override fun onAnimationCancel(animation: Animator) {
				cancelled = true
			}

			override fun onAnimationStart(animation: Animator) {
			}
		}

		private inner class ClosedListener : Animator.AnimatorListener {
			private val layout: MainMenuLayout

			internal constructor(layout: MainMenuLayout) {
				this.layout = layout
			}

			override fun onAnimationEnd(animation: Animator) {
				layout.state = MenuState.CLOSED
				layout.listener?.onMenuClosed()
			}

			override fun onAnimationRepeat(animation: Animator) {
			}

			override fun onAnimationCancel(animation: Animator) {
			}

			override fun onAnimationStart(animation: Animator) {
			}
		}
	}

	companion object {

		/**
		 * animatedValue is an Int because every animator here is built with ValueAnimator.ofInt.
		 */
		internal fun animateMainView(layout: MainMenuLayout, animation: ValueAnimator) {
			val view = layout.mainView!!
			val layoutParams = (view.layoutParams as FrameLayout.LayoutParams)
			layoutParams.marginStart = animation.animatedValue as Int
			layoutParams.bottomMargin = ((animation.animatedValue as Int) * 0.25f).toInt()
			layoutParams.topMargin = ((animation.animatedValue as Int) * 0.25f).toInt()
			view.layoutParams = layoutParams
		}

		internal fun animateStartPanel(layout: MainMenuLayout, animation: ValueAnimator) {
			layout.startPanel?.let {
				val layoutParams = (it.layoutParams as FrameLayout.LayoutParams)
				layoutParams.marginStart = animation.animatedValue as Int
				// Reapplying the layout params on each frame makes the new margins take effect.
				layoutParams.bottomMargin = ((animation.animatedValue as Int) * 0.25f - layout.startPanelOffset).toInt()
				it.layoutParams = layoutParams
			}
		}

		internal fun animateEndPanel(layout: MainMenuLayout, animation: ValueAnimator) {
			layout.endPanel?.let {
				val layoutParams = (it.layoutParams as FrameLayout.LayoutParams)
				layoutParams.marginStart = animation.animatedValue as Int
				layoutParams.topMargin = ((animation.animatedValue as Int) * 0.25f - layout.endPanelOffset).toInt()
				it.layoutParams = layoutParams
			}
		}
	}

	/**
	 * Lays the panels and the main view out again, once the screen has changed its content.
	 */
	fun refresh() {
		// Runs onLayout again, which re-reads the children and reapplies screenWidth to their
		// widths.
		requestLayout()
		invalidate()
	}
}
