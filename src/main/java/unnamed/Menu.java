/*
 * A vertical text menu screen drawn on a canvas. Items are added, then layout centres them as one
 * block. Up and down keys move a single highlight with wrap-around, and fire passes control to the
 * selected item's onSelect, whose returned screen becomes the next one. The highlight is stored on
 * the items themselves, so finding the selection means scanning them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Menu implements Screen {
	private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL); 

	private ImageSprite title;

	public Canvas canvas;
	
	private Vector items = new Vector();
	
	public Rect bounds;

	public Menu(Canvas canvas, String filename) {
		this.canvas = canvas;
		this.bounds = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
		this.title = new ImageSprite(filename);
	}
	
	/**
	 * Measures every item, then centres them as a block on the widest text. For example, with
	 * width 240, widest text 100, height 320, 4 items and font height 15: x = 70, basey = 130, and
	 * items sit at y 130, 145, 160 and 175. It must run again after items change.
	 */
	public final void layout () {
		int count;
		if ((count = getItemCount()) == 0) return;
		
		getItem(0).measure(font);

		int mw = getItem(0).textWidth;
		for (int i = 1; i < count; i++) {
			getItem(i).measure(font);
			if (getItem(i).textWidth > mw) {
				mw = getItem(i).textWidth;
			}
		}

		int x = (this.bounds.width - mw) / 2;
		int basey = (this.bounds.height - (count * font.getHeight())) / 2;
		for (int i = 0; i < count; i++) {
			getItem(i).position.x = x;
			getItem(i).position.y = basey + (i * font.getHeight());
		}
	}
	
	public final void addItem(MenuItem item) {
		this.items.addElement(item);
	}
	
	/**
	 * Returns the first highlighted index, or -1 when no item is highlighted.
	 */
	public final int getSelectedIndex() {
		int count = getItemCount();
		for (int i = 0; i < count; i++) {
			if (getItem(i).highlighted) {
				return i;
			}
		}
        return -1;
	}
	
	/**
	 * Clears every highlight first so that exactly one item is left highlighted.
	 */
	public final void setSelectedIndex(int index) {
		int count = getItemCount();
		for (int i = 0; i < count; i++) {
			getItem(i).highlighted = false;
		}
		getItem(index).highlighted = true;
	}
	
	public final MenuItem getSelected() {
		return getItem(getSelectedIndex());
	}
	
	public final MenuItem getItem(int index) {
		return (MenuItem)items.elementAt(index);
	}
	
	public final int getItemCount() {
		return items.size();
	}
	
	public final Screen onKeyPress (int game, int code) {
		Screen next = this;
		// navigation accepts either a game action or the matching numeric key
		if (game == Canvas.UP || code == Canvas.KEY_NUM2) {
			int prev;
			// Moving up from the first item wraps to the last.
			if ((prev = getSelectedIndex()) == 0) {
				setSelectedIndex(getItemCount() - 1);
			}
			else {
				setSelectedIndex(--prev);
			}
		}
		else if (game == Canvas.DOWN || code == Canvas.KEY_NUM8) {
			int next_index;
			// Moving down from the last item wraps to the first.
			if ((next_index = getSelectedIndex()) == getItemCount() - 1) {
				setSelectedIndex(0);
			}
			else {
				setSelectedIndex(++next_index);
			}
		}
		else if (game == Canvas.FIRE || code == Canvas.KEY_NUM5) {
			next = getSelected().onSelect();
		}

		// A null from onSelect keeps this menu as the current screen.
		return next == null ? this : next;
	}
	
	public final void onKeyReleased (int game, int code) {
		// nothing
	}

	public final void draw (Graphics g) {
		// Fills the whole bounds with black, then draws the title and the items over it.
		g.setColor(0);
		g.fillRect(0, 0, bounds.width, bounds.height);
		this.title.draw(g, this.bounds);
		g.setFont(font);
		int count = getItemCount();
		for (int i = 0; i < count; i++) {
			getItem(i).draw(g);
		}
	}
	
	public final void activate() {
		// do nothing
	}
	
	public final void deactivate() {
		// do nothing
	}

}
