/*
 * Stores a question's choices, where each choice may have several alternative wordings, plus
 * per-choice correctness and feedback. `choiceOrder` maps each displayed position to an original
 * choice index, and `altOrder` records which wording of each choice is shown. `getCtextRandom`
 * reshuffles both when `randomize` is set. `getCorrect`, `getAllCorrect` and `getFeedback` read
 * through the current `choiceOrder`, so they match the displayed order only when called after
 * `getCtextRandom`.
 */
package zentavex;

import java.util.Date;
import java.util.Random;

/********************************************************************
* Class : questChoice
* Use   : To store information about question choices
********************************************************************/
public class questChoice {
  /**
   * Displayed position → original choice index. It starts as the identity and is changed only by
   * `shuffle`.
   */
  int[] choiceOrder;
  /**
   * Original choice index → index of the wording currently shown for that choice.
   */
  int[] altOrder;
  boolean randomize=false;
  Date d;
  Random r;
  int numAlternatives;
  String[][] ctext;
  boolean[] correct;
  public String linkUrl="";
  String[] feedback;
  public String genFeedback="";

  /**
  *****************************************************************
   * Constructor : questChoice
   * Parameters  : ctext - alternative texts for each choice
   *
  *****************************************************************
  */
  questChoice(String[][] ctext,
          boolean[] correct,String[] feedback,String genFeedback, boolean randomize)
  {
        this.randomize=randomize;
	  this.ctext=ctext;
	  this.correct=correct;
	  this.feedback=feedback;
        this.genFeedback=genFeedback;
	  // `correct` and `feedback` are indexed by original choice, so each needs at least
	  // `numAlternatives` entries.
	  numAlternatives=ctext.length;
	  choiceOrder=new int[numAlternatives];
	  altOrder=new int[numAlternatives];
	  r=new Random();
	  double dr=0;
         for(int i=0;i<numAlternatives;i++)
         {
            choiceOrder[i]=i;
            dr=r.nextDouble();
	    // Picks a starting wording by truncating `nextDouble` times the wording count. For
	    // example, 3 wordings and 0.7 give index 2. An empty wording array would make the later
	    // lookup fail.
	    altOrder[i]=(int) (dr*ctext[i].length);
         }

  }

  /**
  *****************************************************************
   * Function      : getCorrect
   * Description   : position of the first correct choice
  *****************************************************************
  */
  public int getCorrect()
  {
        // Returns 0 both when the first shown choice is correct and when no choice is correct.
        int c=0;
        for(int i=0;i<correct.length;i++)
           if (correct[choiceOrder[i]]) {c=i;break;}

  	return c;
  }

  /**
  *****************************************************************
   * Function      : getAllCorrect
  *****************************************************************
  */
  public boolean[] getAllCorrect()
  {
        boolean[] rb=new boolean[numAlternatives];

        for(int i=0;i<numAlternatives;i++)
           rb[i]=correct[choiceOrder[i]];

  	return rb;
  }

  /**
  *****************************************************************
   * Function      : getCtextRandom
   * Return        : choice texts, null when there are no choices
  *****************************************************************
  */
  public String[] getCtextRandom()
  {
        String[] rs=new String[numAlternatives];
        int theChoice;

        if (randomize)
             choiceOrder=shuffle(choiceOrder);

        for(int i=0;i<numAlternatives;i++)
        {
          theChoice=choiceOrder[i];
          // A new wording different from the current one is drawn, so with two wordings each call
          // toggles between them. The length check keeps a single-wording choice out of the loop,
          // which could otherwise never end.
          if (randomize && ctext[theChoice].length>1)  
          {
            int current;
            do
            {
              current=(int) (r.nextDouble()*ctext[theChoice].length);
            }
            while (current==altOrder[theChoice]);
            
            altOrder[theChoice]=current;
          }
          
          rs[i]=ctext[theChoice][altOrder[theChoice]];
        }

        // The array is replaced by null when there are no choices, instead of returning an empty
        // array.
        if (numAlternatives==0) rs=null;
  	return rs;
  }

  /**
  *****************************************************************
   * Function      : getFeedback
  *****************************************************************
  */
  public String[] getFeedback()
  {
       String[] fb=new String[numAlternatives];
       for(int i=0;i<numAlternatives;i++)
              fb[i]=feedback[choiceOrder[i]];
       return fb;
  }
  /**
  *****************************************************************
   * Function      : toString
  *****************************************************************
  */
  public String toString()
  {
  	  // Lists choices in their original order with every wording, not in the shuffled display
  	  // order.
  	  String s="\n\n";
  	  for(int i=0;i<ctext.length;i++)
        {
          for (int j=0;j<ctext[i].length;j++)
  	        s+="\nChoice: "+ctext[i][j]+"\n";
          s+="correct: "+correct[i]+"\n";
          s+="Feedback: "+feedback[i]+"\n";
        }
          s+="randomize "+randomize+"\n";

          if (!linkUrl.equals("")) s+="link url = "+linkUrl+"\n";
          s+="\n";
  	  return s;
  }

  /**
  *****************************************************************
   * Function      : shuffle
   * Description   : reorders the array in place
  *****************************************************************
  */
  int[] shuffle(int[] rr)
  {
        int N=rr.length-1;
        int index=0;
        // Swaps in place and returns the same array. The index truncates nextDouble*(i+1) to 0..i,
        // each equally likely; for example, i=3 and 0.9 give 3.
        for (int i=N;i>0;i--)
        {
          int t=rr[i];
          index=(int) ((r.nextDouble())*(i+1));
          rr[i]=rr[index];
          rr[index]=t;
        }
        return rr;
  }

  /**
  *****************************************************************
   * Function      : getRandomize
  *****************************************************************
  */
  public boolean getRandomize()
  {
      return randomize;
  }

}
