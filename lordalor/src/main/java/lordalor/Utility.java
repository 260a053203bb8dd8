package lordalor;

public class Utility
{
    // when digit is 0, return an integer
    public static String format(double d, int i)
    {
        String s = null;
        if (i == 0)
        {
            s = Integer.toString((int)Math.rint(d));
        }
        else
        {
            // calculate the round
            int n = (int) Math.pow(10, i);
            // This rounds to i decimals, so with i=2, 3.14159 becomes 3.14.
            d = (double)Math.round(d * n) / n;

            // get the string
            s = Double.toString(d);

            // pad with 0
            for (n = s.length() - s.indexOf('.'); n < i + 1; n++)
            {
                // Zeros are appended until there are i digits after the point, so "2.5" with i=2
                // becomes "2.50".
                s=s + "0";
            }
        }
        return s;
    }

    // return the value rounded to i digits with a leading sign
    public static String sformat(double d, int i)
    {
        String s = null;
        // calculate the round
        int n = (int) Math.pow(10, i);
        d = (double)Math.round(d * n) / n;

        // get the string
        if (d < -0.0000001)
        {
            // The magnitude is printed here and the sign is prefixed below. So -1.5 with i=2 gives
            // "-1.50", and zero gets "+".
            s = Double.toString(-d);
        }
        else
        {
            s = Double.toString(d);
        }

        // pad with 0
        for (n = s.length() - s.indexOf('.'); n < i + 1; n++)
        {
            s=s + "0";
        }

        // add a sign
        if(d<0)
            s="-"+s;
        else
            s="+"+s;

        return s;
    }
}
