/*
 * Holds the expected value of a numeric question, the tolerance accepted around it and its
 * feedback text.
 */
package fennolio;

public class numericAnswer{
   
   public double answer=0.0; 
   public double tolerance=0.0;
    public String feedback="";
    
   numericAnswer(double a, double t, String f){
      answer=a;
      tolerance=t;
      feedback=f;
   }

}
