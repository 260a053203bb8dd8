/*
 * Holds the alternatives of a multiple-choice question, each with one or more interchangeable
 * wordings, along with their correctness flags and feedback. choiceOrder maps a display position
 * to an original alternative, and altOrder records which wording of each alternative is shown.
 * getCtextRandom reshuffles both when randomize is set. getCorrect, getAllCorrect and getFeedback
 * read through the current choiceOrder, so they match the display only when called after the
 * getCtextRandom that produced it.
 */
package fennolio;

import java.util.Date;
import java.util.Random;

public class questChoice{
   
   /**
    * Maps display position to alternative index; it starts as the identity.
    */
   int[] choiceOrder;
   /**
    * For each alternative, the index of its wording in ctext.
    */
   int[] altOrder;
   boolean randomize=false;
   Date   d;
   Random r;
   int numAlternatives;
   String ctext[][];
   boolean [] correct;
   public String linkUrl = "";
   String [] feedback;
   public String genFeedback = "";
      
   questChoice(String[][] ctext, boolean[] correct, String [] feedback, String genFeedback, boolean randomize){
   
      this.randomize = randomize;
      this.ctext = ctext;
      this.correct = correct;
      this.feedback = feedback;
      this.genFeedback = genFeedback;
      numAlternatives = ctext.length;
      choiceOrder   = new int[numAlternatives];
      altOrder      = new int[numAlternatives];
      r             = new Random();
      double d = 0;
      for ( int i = 0; i < numAlternatives; i++ )
      { choiceOrder[i] = i;
        d = r.nextDouble();
        // The starting wording is random in [0, length) even when randomize is false.
        altOrder[i] = (int)(d * ctext[i].length);
      }
   }
   
   public int getCorrect(){
      
      int c = 0;
      for ( int i = 0; i < correct.length; i++ )
      { if (correct[choiceOrder[i]])
        { c = i;
          break;
        }  
      }
      return c;
   }
   
   public boolean [] getAllCorrect(){
      
      boolean [] rb = new boolean [numAlternatives];
      for ( int i = 0; i < numAlternatives; i++ )
        rb[i] = correct[choiceOrder[i]];
      return rb;
   }
      
   public String[] getCtextRandom(){
   
      String[] rs = new String[numAlternatives];
      int current;
      int theChoice;
      
      // Shuffles choiceOrder in place, so the new order persists for the later getters.
      if (randomize) choiceOrder = shuffle(choiceOrder);
      
      for (int i=0; i<numAlternatives; i++){
         
         theChoice=choiceOrder[i];
         
         if ( randomize && ctext[theChoice].length>1)
         {
            // Redraws until the wording differs from the last one shown; the length>1 check keeps
            // this loop finite.
            do{
               current = (int)(r.nextDouble() * ctext[theChoice].length);
            }while (current == altOrder[theChoice]);
            altOrder[theChoice] = current;
         }
         
         rs[i] = ctext[theChoice][altOrder[theChoice]];
      }
      // No alternatives gives null rather than an empty array.
      if (numAlternatives!=0) return rs;
      else return null;
   }  
  
   public String [] getFeedback(){

      String [] fb = new String [numAlternatives];
      for ( int i = 0; i < numAlternatives; i++ )
        fb[i] = feedback[choiceOrder[i]];
      return fb;
    }
   
   
   public String toString() {
      String s="\n\n";
         for (int i = 0; i < ctext.length; i++) {
            // Lists every wording of each alternative in original order, unaffected by shuffling.
            for (int j = 0; j < ctext[i].length; j++) s+="\nChoice: " + ctext[i][j]+ "\n";
            s+="correct: "+ correct[i]+"\n";
            s+="Feedback: "+ feedback[i]+"\n";
          }
           s+="randomize "+ randomize+"\n";
            if(!linkUrl.equals(""))s+="link url = "+linkUrl+"\n";
            
           s+="\n";
         return s;  
      }
   
   /**
    * Fisher-Yates shuffle from the end: each position i swaps with a uniform index in [0, i].
    */
   int[] shuffle(int[] order) {
       int N = order.length-1;
       int t=0;
       int index=0;
      for (int i=N; i>0; i--){
        t=order[i];
        index=(int)(r.nextDouble()*(i+1));
        order[i]=order[index];
        order[index]=t;
      }   
       return order;
    }
   
   public boolean getRandomize() { 
      return randomize;
   }
   
}
