/*
 * Formats a number as text with a fixed count of decimals. sformat also drops the minus sign and
 * adds an explicit sign in front, so zero and positive values get "+".
 */
package RVLS;

public class Utility {
public static String format( double value, int decN)
{
	int factor = (int)Math.pow(10,decN);
    double val = (double) Math.round(value*factor)/factor;
	String valStr=Double.toString(val);
	int i=valStr.length()-valStr.indexOf('.');
	while(i<decN+1){
		valStr=valStr+"0";
		i++;
	}
	return valStr;
}

/**
 * e.g. sformat(3, 2) gives "+3.00".
 */
public static String sformat( double value, int decN)
{
	String sign;
	int factor = (int)Math.pow(10,decN);
    double val = (double) Math.round(value*factor)/factor;
    String valStr;
	if(val<-0.0000001)
		valStr=Double.toString(-val);
	else valStr=Double.toString(val);
	int i=valStr.length()-valStr.indexOf('.');
	while(i<decN+1){
		valStr=valStr+"0";
		i++;
	}
	if(val<0)sign="-";
	else sign="+";
	return sign+valStr;
}
}
