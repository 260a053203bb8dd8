/*
 * Holds the expected numeric answer, the tolerance allowed around it and the feedback text.
 */
package zentavex;

public class numericAnswer {
    public double answer=0;
    public double tolerance=0;
    public String feedback="";

    numericAnswer(double answer,double tolerance,String feedback){
      this.answer=answer;
      this.tolerance=tolerance;
      this.feedback=feedback;
    }
}
