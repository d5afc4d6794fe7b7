/*
 * Wraps a Swing frame holding a drawing window and a status bar. Construction, visibility, adding
 * and removing drawables, root-group lookup and disposal go through SyncGui.invokeAndWait, so the
 * caller blocks until the GUI thread has done the work. The constructor builds the World2DModel,
 * the Window2D showing it, the size and mouse-position labels wired as listeners on that window,
 * and two keyboard trackers on the frame. add and remove keep model membership and a drawable's
 * mouse manager in step, while the remaining getters and listener methods delegate straight to the
 * window, model or keyboards on the caller's thread.
 */
package net.valvinor.frame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import net.valvinor.draw.drawable.AbstractDrawableObject;
import net.valvinor.draw.drawable.GroupView;
import net.valvinor.geom.Position;
import net.valvinor.keyboard.Keyboard;
import net.valvinor.keyboard.KeyboardForGame;
import net.valvinor.keyboard.MultiKeyListener;
import net.valvinor.mouse.MouseButton;
import net.valvinor.mouse.MouseChangedListener;
import net.valvinor.mouse.MouseEventDrawableSource;
import net.valvinor.sync.RunAndReturnResult;
import net.valvinor.sync.SyncGui;
import net.valvinor.window.Window2D;
import net.valvinor.window.World2DModel;

public class MainWindow 
{
	private JFrame frame;	
	private World2DModel model;
	private Window2D window;
	/**
	 * Answers isKeyDown; the multi-key listeners go to keyboardMultiKey instead.
	 */
	private Keyboard keyboard;
	private KeyboardForGame keyboardMultiKey;

	public MainWindow(final String title)
	{		
		// Zero width and height are passed on to World2DModel unchanged.
		this(title, 0, 0);
	}
	
	public MainWindow(final String title, final int width, final int height)
	{	
		SyncGui.invokeAndWait(new Runnable()
    	{
    		public void run()
    		{
				frame= new JFrame(title);			
				// Closing the frame exits the whole JVM, not only this window.
				frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);	
			
				frame.setResizable(false);
				
						
				model= new World2DModel(width,height);
				window= new Window2D(model);
					
				frame.setLayout(new BorderLayout());
				frame.add(window, BorderLayout.CENTER);
					
				JPanel statusPanel= new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
				frame.add(statusPanel, BorderLayout.SOUTH);
							
				AttributeSizeLabel sizeLabel= new AttributeSizeLabel("size");
					
				// Registered on the drawing window, not the frame, so the label reacts to that
				// component's size events.
				window.addComponentListener(sizeLabel);
				statusPanel.add(sizeLabel);
					
				AttributeMousePositionLabel positionLabel= new AttributeMousePositionLabel("position");					
					
				// Clicks and motion come through separate listener interfaces, so the label must
				// be added as both.
				window.addMouseListener(positionLabel);
				window.addMouseMotionListener(positionLabel);
				statusPanel.add(positionLabel);											
								
				keyboard= new Keyboard(frame);		
				
				keyboardMultiKey= new KeyboardForGame(frame);
											
				// pack sizes the frame from its children's preferred sizes, so it has to follow
				// every add above.
				frame.pack();
    		}
    	});
	}

    	public void setVisible(final boolean b)
    	{
    			SyncGui.invokeAndWait(new Runnable()
        		{
        			public void run()
        			{
        				frame.setVisible(b);
        			}
        		});
    		 
    	}
         
       
    
		public void add(final AbstractDrawableObject drawable) 
		{
			SyncGui.invokeAndWait(new Runnable()
    		{
    			public void run()
    			{
    				model.add(drawable);
    				// set mouse listener if is instanceof MouseEventSource 
    				if(drawable instanceof MouseEventDrawableSource)
    				{
    					MouseEventDrawableSource source= (MouseEventDrawableSource)drawable;
    					source.setMouseManager(window.getMouseManager());
    				}
    			}
    		});			
		}
				
		public void remove(final AbstractDrawableObject drawable)
		{
			SyncGui.invokeAndWait(new Runnable()
    		{
    			public void run()
    			{
    				model.remove(drawable);
    				// unset mouse listener if is instanceof MouseEventSource 
    				if(drawable instanceof MouseEventDrawableSource)
    				{
    					MouseEventDrawableSource source= (MouseEventDrawableSource)drawable;
    					source.setMouseManager(null);
    				}
    			}
    		});	
		}

		
		public Window2D getDrawableSubwindow()
		{
			return window;
		}
		
		public GroupView getRootGroup()
		{
			// The lookup runs on the GUI thread and its result is handed back to the blocked
			// caller.
			return SyncGui.invokeAndWait(new RunAndReturnResult<GroupView>()
			{
				@Override
				public GroupView runAndReturnResult()
				{
					return model.getRootGroup();				
				}
			});
		}
		
		public void dispose()
		{
			SyncGui.invokeAndWait(new Runnable()
			{
				public void run()
				{
					frame.dispose();	
				}
			});	
		}
		
		/**
		 * Read directly on the caller's thread, unlike add and remove.
		 */
		public int getInternalWidth()
		{
			return model.getWidth();
		}
		
		public int getInternalHeight()
		{
			return model.getHeight();
		}
		
		
		public void setBackground(final Color color)
		{
			// Applied on the caller's thread rather than through SyncGui.
			window.setBackground(color);   		
		}
		
		/**
		 * Polls the Keyboard attached to the frame during construction.
		 */
		public boolean isKeyDown(int keyCode)
		{
			return keyboard.isKeyDown(keyCode);
		}
		
		public boolean isMouseButtonDown(MouseButton mouseButton)
		{
			return window.isMouseButtonDown(mouseButton); 
		}
		
		public Position getMousePosition()
		{
			return window.getActualMousePosition();
		}
		
		public void addMultiKeyListener(MultiKeyListener multiKeyListener)
		{
			// Multi-key listeners go to the separate KeyboardForGame, not to keyboard.
			keyboardMultiKey.addMultiKeyListener(multiKeyListener);
		}
		
		public void removeMultiKeyListener(MultiKeyListener multiKeyListener)
		{
			keyboardMultiKey.removeMultiKeyListener(multiKeyListener);
		}
	
		
		public void addMouseChangedListener(MouseChangedListener mouseChangedListener)
		{
			window.addMouseChangedListener(mouseChangedListener);
		}
		
		public void removeMouseChangedListener(MouseChangedListener mouseChangedListener)
		{
			window.removeMouseChangedListener(mouseChangedListener);
		}
}
