/*
 * Sample drawable showing one fixed bundled image at a given center and angle, passing the
 * constant values 0.2, 170 and 100 on to ImageView.
 */
package net.valvinor.draw.samples;

import net.valvinor.draw.drawable.GroupView;
import net.valvinor.draw.drawable.ImageView;

public class Aircraft extends ImageView
{
    public Aircraft(GroupView parent, double centerX, double centerY, double angle)
    {
        // getResource resolves the path from the classpath root and yields null when the image is
        // absent.
        super(parent, centerX, centerY, angle, 0.2,
                Aircraft.class.getResource("/net/valvinor/resources/images/lietadlo1.png"),
                170, 100);
    }
}
