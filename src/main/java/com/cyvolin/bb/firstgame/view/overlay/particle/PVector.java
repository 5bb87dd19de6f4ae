package com.cyvolin.bb.firstgame.view.overlay.particle;

/**
 * A two-dimensional vector for particle locations, velocities and forces. The operations change
 * this vector in place.
 */
public class PVector
{
    public float x;
    public float y;

    public PVector(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public PVector copy()
    {
        return new PVector(x, y);
    }

    public void add(PVector v)
    {
        add(v.x, v.y);
    }

    public void add(float x, float y)
    {
        this.x += x;
        this.y += y;
    }

    public void mult(float n)
    {
        x *= n;
        y *= n;
    }

    public void div(float n)
    {
        x /= n;
        y /= n;
    }

    /**
     * Scales to length 1; a zero vector stays zero.
     */
    public void normalize()
    {
        float length = (float) Math.sqrt(x * x + y * y);
        if (length != 0)
        {
            div(length);
        }
    }
}
