/*
 * Holds one question: its wordings, type, choices or numeric answer, and an image URL.
 * `getChoices` and `getCorrect` delegate to `questChoices`. `getQuestion` returns the first
 * wording, or a random one when `randomize` is set.
 */
package zentavex;

import java.util.Random;

public class questinfo {
      public String imageURL="";
      boolean randomize=false;
      Random r;
      public String[] quest=null;
      public String questionType;
      public int choosen=0;
      public questChoice questChoices;
      public dataInfo dInfo;
      public numericAnswer numAnswer=null;

      questinfo()
      {
         r=new Random();
      }

      public String toString()
      {
          String s="";
          s="Question type: "+questionType+"\n";
          s+="Question: "+java.util.Arrays.toString(quest)+"\n";
          if (questChoices!=null)
               s+=questChoices+"\n";
          // For the "numeric" type, `numAnswer` must be set or this line throws.
          if (questionType.equals("numeric"))
             s+="answer: "+numAnswer.answer+" tolerance: "+numAnswer.tolerance+
             "\nFeedback: "+numAnswer.feedback+"\n";
          s+="ImageUrl: "+imageURL;
        
          return s;
      }

      public String[] getChoices()
      {
        return questChoices.getCtextRandom();
      }

      public String getQuestion()
      {
          int index=0;

          // When randomizing, a wording different from the last one chosen is drawn. This needs at
          // least two wordings, or the loop never ends.
          if (randomize)
          {
            do
            {
              index=(int) (r.nextDouble()*quest.length);
            }
            while (index==choosen);
            choosen=index;
            return quest[index];
          }
          return quest[0];
      }

      public String getImageURL()
      {
      	return imageURL;
      }

      public int getCorrect()
      {
          return questChoices.getCorrect();
      }
}
