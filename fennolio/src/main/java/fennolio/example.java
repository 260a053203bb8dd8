/*
 * Command-line demonstration that generates a 20-case data set with two measure columns and a 1/2
 * group-code column. It then poses either a multiple-choice question about which column holds
 * group codes or a numeric question about a statistic. It prints the question and whether the
 * given answer is right, then opens a feedback window, an explanation window and a window listing
 * the data. The first argument selects the mode; the second is the answer.
 */
package fennolio;

import java.util.Arrays;

/**
 * Short example of the exercise library: builds a data set, asks one question, checks the answer
 * given on the command line and shows the feedback, explanation and data windows.
 * Arguments: STAT ANSWER [[group] variable ...]  or  choice POSITION
 */
public class example {

   // 20 cases: before and after a correlated pair, group the codes 1 and 2
   static dataSetGen data() {
      dataSetGen ds=new dataSetGen(new String[]{"before","after","group"}, new double[20][3]);
      String[] p={"mean","sd","decimal"};
      // The group column is uniform between 1 and 2 with 0 decimals, which rounds every value to
      // the code 1 or 2.
      ds.distInfos=new distInfo[]{dist("normal",p,"50","10","1"), dist("normal",p,"55","10","1"),
         dist("uniform",new String[]{"lowlimit","uplimit","decimal"},"1","2","0")};
      ds.setGroup(new boolean[]{false,false,true});
      ds.genRandomDist();
      // Order matters: genRandomDist has already used the first spec list, and only then is entry
      // 0 swapped for the correlated-pair spec that getBivariable reads.
      ds.distInfos[0]=dist("bivariable",new String[]{"m1","m2","sd1","sd2","r","decimal"},"50","55","10","10",".6","1");
      ds.getBivariable();
      return ds;
   }

   static distInfo dist(String name, String[] names, String... values) {
      distInfo d=new distInfo();
      d.distName=name;
      d.parameterNames=names;
      d.parameterValues=values;
      // Must match the 20 rows allocated for the data set.
      d.n=20;
      return d;
   }

   public static void main(String[] args) {
      dataSetGen ds=data();
      boolean[] isGroup=ds.grouping();
      questinfo q=new questinfo();
      q.dInfo=new dataInfo(ds,2);
      q.questionType=args[0].equals("choice")? "choice" : "numeric";
      String feedback, explanation;
      boolean right;
      if (args[0].equals("choice")) {
         String[][] ctext=new String[ds.k][];
         String[] fb=new String[ds.k];
         for (int i=0; i<ds.k; i++) {
            ctext[i]=new String[]{ds.names[i]};
            fb[i]=ds.names[i]+(isGroup[i]? " holds group codes." : " holds measures.");
         }
         q.quest=new String[]{"Which variable holds group codes?"};
         q.questChoices=new questChoice(ctext, isGroup, fb, "A group variable holds the codes 1, 2, ... of its groups; the others hold measures.", false);
         System.out.println(q.getQuestion());
         String[] c=q.getChoices();
         for (int i=0; i<c.length; i++) System.out.println((i+1)+" "+c[i]);
         // The position argument is 1-based, so "2" selects the second printed choice.
         int pos=Integer.parseInt(args[1])-1;
         right=q.questChoices.getAllCorrect()[pos];
         feedback=q.questChoices.getFeedback()[pos];
         explanation=q.questChoices.genFeedback;
      }
      else {
         String stat=args[0];
         // With no variable names given, the question uses one randomly picked non-group variable.
         String[] names=args.length>2? Arrays.copyOfRange(args,2,args.length) : ds.getRandomVars(1);
         // A leading group variable counts only when more names follow. For example, "mean 55
         // group after" gives groups=1 and vars={after}, so the statistic is computed per group.
         int groups=(names.length>1 && isGroup[ds.getIndexFromName(names[0])])? 1 : 0;
         String[] vars=Arrays.copyOfRange(names,groups,names.length);
         double answer;
         if (groups==1) answer=genAnswer_2Var.groupVariableStat(ds,names[0],vars[0],stat);
         else if (vars.length==1) answer=genAnswer_2Var.singleVariableStat(ds,vars[0],stat);
         else answer=genAnswer_2Var.multiVariableStat(ds,vars,stat);
         String of=stat+" of "+String.join(", ",names);
         q.quest=new String[]{"What is "+of+"? Give "+q.dInfo.decimals+" decimals."};
         q.numAnswer=new numericAnswer(answer,.01,"The answer is "+genAnswer_2Var.format(answer,q.dInfo.decimals)+".");
         System.out.println(q.getQuestion());
         // The answer is right when it lies within the absolute tolerance of 0.01 of the computed
         // value.
         right=Math.abs(Double.parseDouble(args[1])-q.numAnswer.answer)<=q.numAnswer.tolerance;
         feedback=q.numAnswer.feedback;
         explanation=of+" = "+answer;
      }
      System.out.println(right? "Correct." : "Not correct.");
      // the program ends when the three windows are closed
      new message((right? "Correct. " : "Not correct. ")+feedback).show();
      new explanationmsg(explanation).show();
      dataCopyFrame d=new dataCopyFrame();
      d.setData(q.dInfo.theData.toString());
      d.show();
   }
}
