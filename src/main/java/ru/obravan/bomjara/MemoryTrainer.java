/*
 * Keeps the board as a shuffled array of pair numbers plus a parallel open flag per cell, and
 * onDraw paints faces or backs from them. onTouchEvent tracks at most one unmatched open card in
 * firstCard and a mismatched second card in secondCard. While secondCard is set, taps wait for
 * hideCards. ReDraw and EndGame cancel any pending hideCards, so an old run never closes cards of
 * a new board.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.security.SecureRandom;

/**
 * Memory-card board on screen10. Game sets the grid and the board size, calls ReDraw() to deal
 * and reads countOpenCard to see a win (all horizontalCountOfCells * verticalCountOfCells open).
 * A tap opens a card; two matching cards stay open, two that differ turn back after HIDE_DELAY.
 */
public class MemoryTrainer extends View {
	private static final int HIDE_DELAY = 700; // мс, сколько видна неугаданная пара
	private static final int COLOR_BACK = 0xFF455A64; // рубашка карты

	public int horizontalCountOfCells = 4;
	public int verticalCountOfCells = 4;
	public int viewSize = 0; // сторона поля в пикселях, задает Game
	public int countOpenCard = 0; // открыто карт в угаданных парах

	private int[] cards; // номер пары для каждой клетки, null - поле не роздано
	private boolean[] opened;
	private int cols, rows;
	/**
	 * These are -1 when no card waits for a partner. A set secondCard means a mismatched pair is
	 * showing.
	 */
	private int firstCard = -1, secondCard = -1;
	private final SecureRandom randomizer = new SecureRandom();
	private final Paint paintCard = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private final float[] hsv = new float[3];

	// Turns the two differing cards face down again.
	private final Runnable hideCards = new Runnable() {
		public void run() {
			if (cards != null && secondCard >= 0) {
				opened[firstCard] = false;
				opened[secondCard] = false;
			}
			firstCard = -1;
			secondCard = -1;
			invalidate();
		}
	};

	public MemoryTrainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		paintText.setColor(Color.BLACK);
		paintText.setTextAlign(Paint.Align.CENTER);
		paintText.setFakeBoldText(true);
	}

	/** Deals a new shuffled board of face-down pairs for the current grid. */
	public void ReDraw() {
		removeCallbacks(hideCards);
		firstCard = -1;
		secondCard = -1;
		countOpenCard = 0;
		cols = horizontalCountOfCells;
		rows = verticalCountOfCells;
		// Example: 4 by 4 gives 16 cells holding pairs 0 to 7, two cells each.
		int count = cols * rows;
		if (cols <= 0 || rows <= 0) {
			cards = null;
			opened = null;
		} else {
			cards = new int[count];
			opened = new boolean[count];
			for (int i = 0; i < count; i++) cards[i] = i / 2;
			// This is a Fisher–Yates shuffle: each cell, from the end, swaps with a random cell at
			// or before it, so every order is equally likely.
			for (int i = count - 1; i > 0; i--) {
				int j = randomizer.nextInt(i + 1);
				int t = cards[i];
				cards[i] = cards[j];
				cards[j] = t;
			}
		}
		invalidate();
	}

	/** Releases the board; taps do nothing until the next ReDraw(). */
	public void EndGame() {
		removeCallbacks(hideCards);
		cards = null;
		opened = null;
		firstCard = -1;
		secondCard = -1;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// viewSize is the wanted side, and resolveSize keeps it within what the parent allows.
		setMeasuredDimension(resolveSize(viewSize, widthMeasureSpec), resolveSize(viewSize, heightMeasureSpec));
	}

	// The board is the largest square centred in the view; returns its side and sets rect to it.
	private float boardRect() {
		int w = getWidth() > 0 ? getWidth() : viewSize;
		int h = getHeight() > 0 ? getHeight() : viewSize;
		// Example: an 800 by 600 view gives side 600 and a rect from 100,0 to 700,600.
		float side = Math.min(w, h);
		rect.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
		return side;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (cards == null) return;
		float side = boardRect();
		if (side <= 0) return;
		float left = rect.left, top = rect.top;
		float cellW = side / cols, cellH = side / rows;
		float gap = Math.min(cellW, cellH) * 0.06f;
		float radius = Math.min(cellW, cellH) * 0.15f;
		paintText.setTextSize(Math.min(cellW, cellH) * 0.45f);
		// ascent is negative, so subtracting half of ascent plus descent lowers the baseline and
		// centres the number vertically.
		float textShift = (paintText.ascent() + paintText.descent()) / 2;
		int pairs = cards.length / 2;
		for (int i = 0; i < cards.length; i++) {
			float x = left + (i % cols) * cellW;
			float y = top + (i / cols) * cellH;
			rect.set(x + gap, y + gap, x + cellW - gap, y + cellH - gap);
			if (opened[i]) {
				// Цвет пары: оттенки по кругу, светлые, чтобы черный номер читался
				hsv[0] = 360f * cards[i] / Math.max(pairs, 1);
				// Example: with 8 pairs, pair 3 gets hue 135°, and saturation 0.3 because it is
				// odd.
				hsv[1] = (cards[i] % 2 == 0) ? 0.45f : 0.3f;
				hsv[2] = 1f;
				paintCard.setColor(Color.HSVToColor(hsv));
				canvas.drawRoundRect(rect, radius, radius, paintCard);
				canvas.drawText(String.valueOf(cards[i] + 1), rect.centerX(), rect.centerY() - textShift, paintText);
			} else {
				paintCard.setColor(COLOR_BACK);
				canvas.drawRoundRect(rect, radius, radius, paintCard);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Only the lift reports a click for accessibility; the card itself turns over on the
			// press.
			performClick();
			return true;
		}
		if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
		// Третье нажатие, пока неугаданная пара еще видна, игнорируется
		if (cards == null || secondCard >= 0) return true;
		float side = boardRect();
		float x = event.getX() - rect.left, y = event.getY() - rect.top;
		if (side <= 0 || x < 0 || y < 0 || x >= side || y >= side) return true;
		// Row and column are clamped so a tap on the far edge stays on the board. On a 600 px 4 by
		// 4 board, a tap at 310,160 relative to the board gives row 1, column 2, which is cell 6.
		int i = Math.min((int) (y * rows / side), rows - 1) * cols + Math.min((int) (x * cols / side), cols - 1);
		if (opened[i]) return true;
		opened[i] = true;
		if (firstCard < 0) {
			firstCard = i;
		} else if (cards[firstCard] == cards[i]) {
			// A matched pair stays open for the rest of the game and counts two toward the win.
			countOpenCard += 2;
			firstCard = -1;
		} else {
			secondCard = i;
			// The mismatched pair stays visible for HIDE_DELAY, and further taps are ignored until
			// then.
			postDelayed(hideCards, HIDE_DELAY);
		}
		invalidate();
		return true;
	}
}
