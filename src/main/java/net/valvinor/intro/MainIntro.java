/*
 * Demo that opens a 500 by 400 window and puts one sample of each drawable kind into its root
 * group, labelling each with a TextView. Shapes sit at x 40 to 100 in rows 50 units apart from y
 * 50 to 300, with outlined and filled variants side by side and their labels at x 150. Three
 * coloured texts and an image with its label fill the right side.
 */
package net.valvinor.intro;

import java.awt.Color;

import net.valvinor.draw.drawable.CircleView;
import net.valvinor.draw.drawable.DotView;
import net.valvinor.draw.drawable.EllipseView;
import net.valvinor.draw.drawable.GroupView;
import net.valvinor.draw.drawable.ImageView;
import net.valvinor.draw.drawable.LineView;
import net.valvinor.draw.drawable.PolygonView;
import net.valvinor.draw.drawable.RectangleView;
import net.valvinor.draw.drawable.TextView;
import net.valvinor.frame.MainWindow;

public class MainIntro
{
	public static void main(String[] args)
	{
		// The title is the simple class name, "MainWindow".
		MainWindow w= new MainWindow(MainWindow.class.getSimpleName(), 500, 400);		
		w.setVisible(true);
	
		// Each drawable takes this root group as its parent but also has to be passed to add to
		// enter the model.
		GroupView group= w.getRootGroup();
		//rectangle
		RectangleView r1 = new RectangleView(group, 40, 50, 50, 20, 0, Color.BLUE);
		// setFilled(false) makes this the outline-only twin of the shape to its right.
		r1.setFilled(false);
		w.add(r1);
				
		RectangleView r = new RectangleView(group, 100, 50, 50, 20, 0, Color.BLUE);
		w.add(r);

		TextView rt= new TextView(group, "RectangleView", 150, 50);
		w.add(rt);

		//circle
		CircleView c1 = new CircleView(group, 50, 100, 20, Color.RED);
		c1.setFilled(false);
		w.add(c1);
		
		CircleView c = new CircleView(group, 100, 100, 20, Color.RED);
		w.add(c);

		TextView ct= new TextView(group, "CircleView", 150, 100);
		w.add(ct);

		//ellipse
		EllipseView e1 = new EllipseView(group, 50, 150, 40, 15, 0, Color.RED);
		e1.setFilled(false);
		w.add(e1);

		EllipseView e = new EllipseView(group, 100, 150, 40, 15, 0, Color.RED);
		w.add(e);

		TextView et= new TextView(group, "EllipseView", 150, 150);
		w.add(et);

		//line
		LineView l = new LineView(group, 100, 200, Math.PI / 4, Color.GREEN, 50);
        w.add(l);

		TextView lt= new TextView(group, "LineView", 150, 200);
		w.add(lt);

		//polygon
		PolygonView p1 = new PolygonView(group, 50, 250, 20,20, -20,20, 0,-20);
		p1.setColor(Color.ORANGE);
		p1.setFilled(false);
		w.add(p1);

		PolygonView p = new PolygonView(group, 100, 250, 20,20, -20,20, 0,-20);
		p.setColor(Color.YELLOW);
		w.add(p);

		TextView pt= new TextView(group, "PolygonView", 150, 250);
		w.add(pt);

		//dot
		DotView d1 = new DotView(group, 85, 300);
		// This dot uses DotView's colourless constructor, while the next three pass explicit
		// colours, stepping 5 units apart in x.
		w.add(d1);

		DotView d2 = new DotView(group, 90, 300, Color.CYAN);
		w.add(d2);

		DotView d3 = new DotView(group, 95, 300, Color.MAGENTA);
		w.add(d3);

		DotView d4 = new DotView(group, 100, 300, Color.BLUE);
		w.add(d4);

		TextView dt= new TextView(group, "DotView", 150, 300);
		w.add(dt);

		TextView t1= new TextView(group, "TextView", 350, 50, 0, Color.BLUE);
        w.add(t1);

		TextView t2= new TextView(group, "TextView", 380, 60, 0, Color.GREEN);
		w.add(t2);

		TextView t3= new TextView(group, "TextView", 400, 70, 0, Color.RED);
		w.add(t3);

		//image
		ImageView img = new ImageView(group, 350, 200, 0, 1, w.getClass().getResource("/net/valvinor/resources/images/zapad_slnka.png"), 50, 50);
		w.add(img);

		// Unlike the other labels, this one sits at a different y from its drawable, 145 against
		// 200.
		TextView imgt= new TextView(group, "ImageView", 350, 145);
		w.add(imgt);
	}
}
