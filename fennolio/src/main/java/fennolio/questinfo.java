/*
 * Gathers one question: its text variants, type, optional choices, numeric answer, data info and
 * image URL. getQuestion returns the first text, or, when randomize is set, a random variant that
 * differs from the last one returned, tracked in choosen. Choice-related calls are passed on to
 * questChoices.
 */
package fennolio;

import java.util.Random;

public class questinfo {

   public String imageURL = "";

   boolean randomize=false;
   Random r;

   public String[] quest=null;
   public String questionType;
   public int choosen=0;

   public questChoice questChoices;
   public dataInfo dInfo ;
   public numericAnswer numAnswer = null;
    
   questinfo(){
      r=new Random();
   }
 
   public String toString(){
   
      String s="Question type: "+ questionType+"\n";
         s+="Question: "+ java.util.Arrays.toString(quest)+"\n";
           if (questChoices != null) s += questChoices.toString() + "\n";
           // numAnswer is read only for the numeric type, so it must be set for such questions.
           if(questionType.equals("numeric"))
              s += "answer: " + numAnswer.answer + " tolerance: " + numAnswer.tolerance +
              "\nFeedback: "+ numAnswer.feedback +"\n";

            s += "ImageUrl: "+imageURL;
      return s;
   }
   
   public String[] getChoices(){
    return questChoices.getCtextRandom();
   }
    
   public String getQuestion(){
      if (randomize) {
         
         int index=0;
         
         // Repeats until the index differs from the previous pick, so consecutive calls never
         // return the same variant; since choosen starts at 0, the first randomized call never
         // returns quest[0].
         do {
            index =(int)(r.nextDouble()*quest.length);
          }   while (index==choosen);
         
         choosen=index;
         return quest[index];
      }
      else return quest[0];
   }
 
 
       public String getImageURL() {
         return imageURL;
      }
      
       public int getCorrect(){
            return questChoices.getCorrect();
       }

}
