/*
 * Abstract vertical list whose subclass supplies rows through getEntryCount, isEntryVisible,
 * drawEntry and selectEntry. Each handleMouse call is both the input and the drawing pass: it
 * reads the mouse button and wheel, updates scrollOffset, clamps it, then draws the background,
 * the rows through drawEntries, the edge strips and shadows, and the scrollbar. scrollOffset, in
 * pixels from the top of the content, is shared by hit tests, row placement, key scrolling and
 * scrollBy. dragStart carries the press state between calls, so clicks and drags are only seen
 * across successive handleMouse calls.
 */
package com.evterex.voxelmap.gui.widget;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import unnamed.bao;
import unnamed.bbw;
import unnamed.bcb;
import unnamed.bmh;
import unnamed.buu;

public abstract class ScrollList {
	private final bao game;
    private int width;
    private int height;
    private int top;
    private int bottom;
    private int right;
    private int left;
    /**
     * Width of the centred box that rows occupy, used by hit tests and outlines; with left 0 and
     * width 320, 220 gives a box from 50 to 270.
     */
    protected int entryWidth = 220;
    protected final int rowHeight;
    private int keyUp;
    private int keyDown;
    protected int mouseX;
    protected int mouseY;
    private boolean scrollable = true;
    /**
     * Press state: -2 means nothing happens until the button is released, -1 means the button was
     * up on the last call so the next press is a click, and zero or more is the cursor y of the
     * previous drag step.
     */
    private float dragStart = -2.0F;
    /**
     * Scroll pixels per pixel of cursor movement: 1 when the content is dragged, negative when the
     * scrollbar thumb is dragged.
     */
    private float dragRatio;
    private float scrollOffset;
    /**
     * With lastClickTime, remembers the previous click for double-click detection; -1 matches no
     * row.
     */
    private int lastClickedIndex = -1;
    private long lastClickTime = 0L;
    private boolean drawEntries = true;
    private boolean drawEdges = true;
    private boolean drawBackground = true;
    private boolean headerEnabled;
    /**
     * Space above the first row, counted in content height, hit tests and row placement.
     */
    private int headerHeight;
    private boolean dragEnabled = true;

	public ScrollList( final bao game, final int width, final int height, final int top, final int bottom, final int rowHeight ) {
		this.game = game;
		this.width = width;
		this.height = height;
		this.top = top;
		this.bottom = bottom;
		this.rowHeight = rowHeight;
		this.left = 0;
		// The list starts at x 0; setLeft moves left and right together.
		this.right = 0 + this.width;
    }

    private void setBounds( final int width, final int height, final int top, final int bottom ) {
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.left = 0;
        this.right = 0 + width;
    }

    /**
     * Only the outline boxes behind rows are suppressed; drawEntry is still called for every row
     * in view.
     */
    public final void hideEntries( final boolean enabled ) {
        this.drawEntries = false;
    }

    /**
     * Stops the edge strips and shadows in handleMouse; the scrollbar is drawn whenever
     * getMaxScroll is above zero either way.
     */
    public final void hideScrollbar( final boolean enabled ) {
        this.drawEdges = false;
    }

    /**
     * Skips the textured quad drawn behind the rows.
     */
    public final void hideBackground( final boolean enabled ) {
        this.drawBackground = false;
    }

    private void setHeader( final boolean enabled, final int height ) {
        this.headerEnabled = enabled;
        this.headerHeight = height;

        // A disabled header always has zero height, so rows start directly below top.
        if ( !enabled ) {
            this.headerHeight = 0;
        }
    }

    protected abstract int getEntryCount();

    protected abstract void selectEntry( int index, boolean doubleClick );

    protected abstract boolean isEntryVisible( int index );

    private int getContentHeight() {
        // Ten rows of 18 with no header give 180 pixels.
        return this.getEntryCount() * this.rowHeight + this.headerHeight;
    }

    protected abstract void refresh();

    protected abstract void drawEntry( int index, int y );

    private static void resetState() {
    }

    private static void resetCache() {
    }

    private static void resetLayout() {
    }

    private static void resetScroll() {
    }

    private int getEntryIndexAt( final int x, final int y ) {
        final int boxLeft = this.left + this.width / 2 - this.entryWidth / 2;
        final int boxRight = this.left + this.width / 2 + this.entryWidth / 2;
        // The 4 pixels match the padding used when drawing at entryTop. With top 32, rows of 18, no
        // header or scroll, y = 60 gives 24 / 18 = row 1.
        final int relativeY = y - this.top - this.headerHeight + (int) this.scrollOffset - 4;
        final int index = relativeY / this.rowHeight;

        // relativeY >= 0 is needed because integer division rounds toward zero: relativeY -10
        // gives index 0, which would hit row 0 from above it. Points within 12 pixels of right
        // count as no entry.
        return x < this.getScrollbarLeft() - 6 && x >= boxLeft && x <= boxRight && index >= 0 && relativeY >= 0 && index < this.getEntryCount() ? index : -1;
    }

    public final void setScrollKeys( final int upKey, final int downKey ) {
        // Compared with button.k in handleKey.
        this.keyUp = upKey;
        this.keyDown = downKey;
    }

    /**
     * Keeps scrollOffset between 0 and getMaxScroll.
     */
    private void clampScroll() {
        int maxScroll = this.getMaxScroll();

        if ( maxScroll < 0 ) {
            maxScroll /= 2;
        }

        if ( !this.scrollable && maxScroll < 0 ) {
            maxScroll = 0;
        }

        if ( this.scrollOffset < 0.0F ) {
            this.scrollOffset = 0.0F;
        }

        if ( this.scrollOffset > maxScroll ) {
            this.scrollOffset = maxScroll;
        }
    }

    private int getMaxScroll() {
        // The 4 pixels match the top padding of rows: content 180 with top 32 and bottom 132
        // allows 180 - 96 = 84 pixels of scroll.
        return Math.max( 0, this.getContentHeight() - ( this.bottom - this.top - 4 ) );
    }

    private int getScrollOffset() {
        return (int) this.scrollOffset;
    }

    private boolean isInsideVertical( final int y ) {
        return y >= this.top && y <= this.bottom;
    }

    public final void scrollBy( final int amount ) {
        // Positive amounts move toward later rows.
        this.scrollOffset += amount;
        this.clampScroll();
        // Setting -2 also stops a drag in progress until the button is released.
        this.dragStart = -2.0F;
    }

    private void handleKey( final bcb button ) {
        if ( button.l ) {
            if ( button.k == this.keyUp ) {
                // Each press moves two thirds of a row, 12 pixels for rows of 18, toward the top.
                this.scrollOffset -= this.rowHeight * 2 / 3;
                this.dragStart = -2.0F;
                this.clampScroll();
            } else if ( button.k == this.keyDown ) {
                this.scrollOffset += this.rowHeight * 2 / 3;
                this.dragStart = -2.0F;
                this.clampScroll();
            }
        }
    }

	public final void handleMouse( final int mouseX, final int mouseY ) {
		this.mouseX = mouseX;
		this.mouseY = mouseY;
		final int entryCount = this.getEntryCount();
		final int scrollbarLeft = this.getScrollbarLeft();
		final int scrollbarRight = scrollbarLeft + 6;

		// Input is read only while the cursor is strictly inside the list; outside it, the offset
		// is still clamped and the list still drawn.
		if ( mouseX > this.left && mouseX < this.right && mouseY > this.top && mouseY < this.bottom ) {
			// With dragEnabled false a held button falls to the wheel branch, so it neither
			// selects nor drags.
			if ( Mouse.isButtonDown(0) && this.dragEnabled ) {
				// -1 marks the first call of a new press, which is handled as a click.
				if ( this.dragStart == -1.0F ) {
					int startDrag = 1;

					if ( mouseY < this.top || mouseY > this.bottom ) {
						startDrag = 0;
					}

					final int boxLeft = this.left + this.width / 2 - this.entryWidth / 2;
					final int boxRight = this.left + this.width / 2 + this.entryWidth / 2;
					final int relativeY = mouseY - this.top - this.headerHeight + (int) this.scrollOffset - 4;
					final int index = relativeY / this.rowHeight;

					// Same geometry as getEntryIndexAt, without its scrollbar exclusion.
					if ( mouseX >= boxLeft && mouseX <= boxRight && index >= 0 && relativeY >= 0 && index < entryCount ) {
						// a second click on the same entry within 250 ms counts as a double click
						final boolean doubleClick = index == this.lastClickedIndex && bao.K() - this.lastClickTime < 250L;
						this.selectEntry( index, doubleClick );
						// Updated after selectEntry so the comparison above saw the previous
						// click.
						this.lastClickedIndex = index;
						this.lastClickTime = bao.K();
					} else if ( mouseX >= boxLeft && mouseX <= boxRight && relativeY < 0 ) {
						startDrag = 0;
					}

					if ( mouseX >= scrollbarLeft && mouseX <= scrollbarRight ) {
						// dragging the scrollbar thumb moves the list proportionally
						this.dragRatio = -1.0F;
						int maxScroll = this.getMaxScroll();

						// Avoids dividing by zero when all rows fit.
						if ( maxScroll <= 0 ) {
							maxScroll = 1;
						}

						int thumbHeight = (int) ( (float) ( ( this.bottom - this.top ) * ( this.bottom - this.top ) ) / this.getContentHeight() );

						if ( thumbHeight < 32 ) {
							thumbHeight = 32;
						}

						if ( thumbHeight > this.bottom - this.top - 8 ) {
							thumbHeight = this.bottom - this.top - 8;
						}

						// Span 100 and content 300 give maxScroll 204 and a thumb of 33, so the
						// ratio is -1 / (67 / 204), about -3.04: moving the cursor 10 pixels down
						// adds about 30 to scrollOffset.
						this.dragRatio /= (float) ( this.bottom - this.top - thumbHeight ) / maxScroll;
					} else {
						// Ratio 1 makes the content follow the cursor: moving 10 pixels down
						// lowers scrollOffset by 10.
						this.dragRatio = 1.0F;
					}

					if ( startDrag != 0 ) {
						this.dragStart = mouseY;
					} else {
						// Until the button is released, later calls ignore this press.
						this.dragStart = -2.0F;
					}
				} else if ( this.dragStart >= 0.0F ) {
					this.scrollOffset -= ( mouseY - this.dragStart ) * this.dragRatio;
					this.dragStart = mouseY;
				}
			} else {
				// Drains queued mouse events. Each wheel notch is reduced to ±1 and moves half a
				// row (9 pixels for rows of 18); wheel up scrolls toward the top.
				while ( !this.game.u.y && Mouse.next() ) {
					int wheel = Mouse.getEventDWheel();

					if ( wheel != 0 ) {
						if ( wheel > 0 ) {
							wheel = -1;
						} else if ( wheel < 0 ) {
							wheel = 1;
						}

						this.scrollOffset += wheel * this.rowHeight / 2;
					}

					this.game.n.k();
				}

				// With the button up, the next press is treated as a new click.
				this.dragStart = -1.0F;
			}
		}

		// Clamped after every kind of input, and also when the cursor is outside.
		this.clampScroll();
		GL11.glDisable( GL11.GL_LIGHTING );
		GL11.glDisable( GL11.GL_FOG );
		final bmh tessellator = bmh.a;

		if ( this.drawBackground ) {
			this.game.P().a( bbw.b );
			GL11.glColor4f( 1.0F, 1.0F, 1.0F, 1.0F );
			final float textureScale = 32.0F;
			tessellator.b();
			tessellator.c( 2105376 );
			// The v coordinate includes scrollOffset so the texture moves with the rows; one tile
			// spans 32 pixels.
			tessellator.a( this.left, this.bottom, 0.0D, (float) this.left / textureScale, (float) ( this.bottom + (int) this.scrollOffset ) / textureScale );
			tessellator.a( this.right, this.bottom, 0.0D, (float) this.right / textureScale, (float) ( this.bottom + (int) this.scrollOffset ) / textureScale );
			tessellator.a( this.right, this.top, 0.0D, (float) this.right / textureScale, (float) ( this.top + (int) this.scrollOffset ) / textureScale );
			tessellator.a( this.left, this.top, 0.0D, (float) this.left / textureScale, (float) ( this.top + (int) this.scrollOffset ) / textureScale );
			tessellator.a();
		}

		// Rows start 2 pixels inside the box and, with scrollOffset 0, 4 pixels below top.
		final int entryX = this.left + this.width / 2 - this.entryWidth / 2 + 2;
		final int entryTop = this.top + 4 - (int) this.scrollOffset;
		this.drawEntries( entryX, entryTop, mouseX, mouseY );
		GL11.glDisable( GL11.GL_DEPTH_TEST );

		if ( this.drawEdges ) {
			// Repaints the strips above top and from bottom to height, covering rows scrolled
			// outside the list.
			this.drawGradient( 0, this.top, 255, 255 );
			this.drawGradient( this.bottom, this.height, 255, 255 );
		}

		GL11.glEnable( GL11.GL_BLEND );
		buu.c( GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 0, 1 );
		GL11.glDisable( GL11.GL_ALPHA_TEST );
		GL11.glShadeModel( GL11.GL_SMOOTH );
		GL11.glDisable( GL11.GL_TEXTURE_2D );

		if ( this.drawEdges ) {
			// fading shadows along the top and bottom edges
			tessellator.b();
			tessellator.a( 0, 0 );
			tessellator.a( this.left, this.top + 4, 0.0D, 0.0D, 1.0D );
			tessellator.a( this.right, this.top + 4, 0.0D, 1.0D, 1.0D );
			tessellator.a( 0, 255 );
			tessellator.a( this.right, this.top, 0.0D, 1.0D, 0.0D );
			tessellator.a( this.left, this.top, 0.0D, 0.0D, 0.0D );
			tessellator.a();
			tessellator.b();
			tessellator.a( 0, 255 );
			tessellator.a( this.left, this.bottom, 0.0D, 0.0D, 1.0D );
			tessellator.a( this.right, this.bottom, 0.0D, 1.0D, 1.0D );
			tessellator.a( 0, 0 );
			tessellator.a( this.right, this.bottom - 4, 0.0D, 1.0D, 0.0D );
			tessellator.a( this.left, this.bottom - 4, 0.0D, 0.0D, 0.0D );
			tessellator.a();
		}

		final int maxScroll = this.getMaxScroll();

		if ( maxScroll > 0 ) {
			// scrollbar track and thumb
			int thumbHeight = ( this.bottom - this.top ) * ( this.bottom - this.top ) / this.getContentHeight();

			if ( thumbHeight < 32 ) {
				thumbHeight = 32;
			}

			if ( thumbHeight > this.bottom - this.top - 8 ) {
				thumbHeight = this.bottom - this.top - 8;
			}

			// With scrollOffset 102 of 204, the thumb top is 102 * 67 / 204 + 32 = 65.
			int thumbTop = (int) this.scrollOffset * ( this.bottom - this.top - thumbHeight ) / maxScroll + this.top;

			if ( thumbTop < this.top ) {
				thumbTop = this.top;
			}

			// Three quads: the full-height track, the thumb, and a quad one pixel narrower and
			// shorter drawn over the thumb, leaving one pixel of the thumb quad showing at its
			// right and bottom.
			tessellator.b();
			tessellator.a( 0, 255 );
			tessellator.a( scrollbarLeft, this.bottom, 0.0D, 0.0D, 1.0D );
			tessellator.a( scrollbarRight, this.bottom, 0.0D, 1.0D, 1.0D );
			tessellator.a( scrollbarRight, this.top, 0.0D, 1.0D, 0.0D );
			tessellator.a( scrollbarLeft, this.top, 0.0D, 0.0D, 0.0D );
			tessellator.a();
			tessellator.b();
			tessellator.a( 8421504, 255 );
			tessellator.a( scrollbarLeft, thumbTop + thumbHeight, 0.0D, 0.0D, 1.0D );
			tessellator.a( scrollbarRight, thumbTop + thumbHeight, 0.0D, 1.0D, 1.0D );
			tessellator.a( scrollbarRight, thumbTop, 0.0D, 1.0D, 0.0D );
			tessellator.a( scrollbarLeft, thumbTop, 0.0D, 0.0D, 0.0D );
			tessellator.a();
			tessellator.b();
			tessellator.a( 12632256, 255 );
			tessellator.a( scrollbarLeft, thumbTop + thumbHeight - 1, 0.0D, 0.0D, 1.0D );
			tessellator.a( scrollbarRight - 1, thumbTop + thumbHeight - 1, 0.0D, 1.0D, 1.0D );
			tessellator.a( scrollbarRight - 1, thumbTop, 0.0D, 1.0D, 0.0D );
			tessellator.a( scrollbarLeft, thumbTop, 0.0D, 0.0D, 0.0D );
			tessellator.a();
		}

		// Reverses the blend, alpha test, shade model and texture changes made before the shadows.
		GL11.glEnable( GL11.GL_TEXTURE_2D );
		GL11.glShadeModel( GL11.GL_FLAT );
		GL11.glEnable( GL11.GL_ALPHA_TEST );
		GL11.glDisable( GL11.GL_BLEND );
    }

    private void setDragEnabledInternal( final boolean enabled ) {
        this.dragEnabled = enabled;
    }

    private boolean isDragEnabled() {
        return this.dragEnabled;
    }

    private int getEntryWidth() {
        return this.entryWidth;
    }

    public final void setDefaultEntryWidth( final int width ) {
        // Fixed at 88, narrowing the box that hit tests and outlines use.
        this.entryWidth = 88;
    }

    private void drawEntries( final int x, final int y, final int mouseX, final int mouseY ) {
        final int entryCount = this.getEntryCount();
        final bmh tessellator = bmh.a;

        for ( int index = 0; index < entryCount; ++index ) {
            // Row 2 with rows of 18, no header, top 32 and scrollOffset 0 sits at 36 + 36 = 72.
            final int entryY = y + index * this.rowHeight + this.headerHeight;
            // The last 4 pixels of each row are left as a gap.
            final int entryHeight = this.rowHeight - 4;

            // Rows wholly outside top to bottom are skipped; a partly visible row is drawn in
            // full.
            if ( entryY > this.bottom || entryY + entryHeight < this.top ) {
                continue;
            }

            // isEntryVisible only controls the outline box; drawEntry below runs regardless.
            if ( this.drawEntries && this.isEntryVisible( index ) ) {
                final int boxLeft = this.left + this.width / 2 - this.entryWidth / 2;
                final int boxRight = this.left + this.width / 2 + this.entryWidth / 2;
                GL11.glColor4f( 1.0F, 1.0F, 1.0F, 1.0F );
                GL11.glDisable( GL11.GL_TEXTURE_2D );
                tessellator.b();
                tessellator.c( 8421504 );
                // An outer quad reaching 2 pixels past the row and an inner one inset 1 pixel
                // leave a one-pixel frame.
                tessellator.a( boxLeft, entryY + entryHeight + 2, 0.0D, 0.0D, 1.0D );
                tessellator.a( boxRight, entryY + entryHeight + 2, 0.0D, 1.0D, 1.0D );
                tessellator.a( boxRight, entryY - 2, 0.0D, 1.0D, 0.0D );
                tessellator.a( boxLeft, entryY - 2, 0.0D, 0.0D, 0.0D );
                tessellator.c( 0 );
                tessellator.a( boxLeft + 1, entryY + entryHeight + 1, 0.0D, 0.0D, 1.0D );
                tessellator.a( boxRight - 1, entryY + entryHeight + 1, 0.0D, 1.0D, 1.0D );
                tessellator.a( boxRight - 1, entryY - 1, 0.0D, 1.0D, 0.0D );
                tessellator.a( boxLeft + 1, entryY - 1, 0.0D, 0.0D, 0.0D );
                tessellator.a();
                GL11.glEnable( GL11.GL_TEXTURE_2D );
            }

            this.drawEntry( index, entryY );
        }
    }

    private int getScrollbarLeft() {
        // A 6-pixel column at the right edge: right 320 gives 314 to 320.
        return this.right - 6;
    }

    protected void drawGradient( final int startY, final int endY, final int startAlpha, final int endAlpha ) {
		final bmh tessellator = bmh.a;
		this.game.P().a( bbw.b );
		GL11.glColor4f( 1.0F, 1.0F, 1.0F, 1.0F );
		tessellator.b();
		tessellator.a( 4210752, 255 );
		// v is y / 32, so the strip's texture lines up with screen y rather than with
		// scrollOffset.
		tessellator.a( this.left, endY, 0.0D, 0.0D, (float) endY / 32.0F );
		tessellator.a( this.left + this.width, endY, 0.0D, (float) this.width / 32.0F, (float) endY / 32.0F );
		tessellator.a( 4210752, 255 );
		tessellator.a( this.left + this.width, startY, 0.0D, (float) this.width / 32.0F, (float) startY / 32.0F );
		tessellator.a( this.left, startY, 0.0D, 0.0D, (float) startY / 32.0F );
		tessellator.a();
    }

    /**
     * right follows left, so the width stays the same.
     */
    public final void setLeft( final int left ) {
        this.left = left;
        this.right = left + this.width;
    }

    private int getRowHeight() {
        return this.rowHeight;
    }
}
