package com.cyvolin.bb.firstgame.game;

/**
 * A tile position in a level: column x, row y and layer z.
 */
public class GamePosition
{
    public int x;
    public int y;
    public int z;

    public GamePosition(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public GamePosition copy()
    {
        return new GamePosition(x, y, z);
    }

    @Override
    public String toString()
    {
        return "(" + x + "," + y + "," + z + ")";
    }
}
