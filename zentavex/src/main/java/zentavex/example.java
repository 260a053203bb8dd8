/*
 * Runs one exercise from the command line on a fixed twelve-case data set. A first argument of
 * "choice" builds a multiple-choice question about which columns hold group codes and grades the
 * 1-based position given second. Any other first argument is taken as a statistic name; its answer
 * is computed by genAnswer_All and compared with the second argument within the tolerance. Either
 * path fills feedback and explanation, which are printed and then shown in a message window, an
 * explanation window and a window holding the data.
 */
package zentavex;

import java.util.Arrays;

/**
 * Short example of the exercise library: asks one question on a given data set, checks the answer
 * given on the command line and shows the feedback, explanation and data windows.
 * Arguments: STAT ANSWER [[group [group]] variable ...]  or  choice POSITION
 */
public class example {

    // drug (1,2) by dose (1,2,3), two cases per cell, measured on three days
    static dataSet data()
    {
      // Columns are drug, dose and the three day measures; each row is one case.
      double[][] X={{1,1,12,14,15},{1,1,10,13,13},{1,2,14,15,18},{1,2,13,16,17},{1,3,16,18,21},{1,3,15,19,20},
        {2,1,11,11,12},{2,1,9,12,11},{2,2,12,12,14},{2,2,14,13,15},{2,3,13,15,16},{2,3,12,14,17}};
      return new dataSet(new String[]{"drug","dose","day1","day2","day3"},X);
    }

    public static void main(String[] args)
    {
      dataSet ds=data();
      // isGroup[i] marks column i as a grouping column; it is both the answer key for the choice
      // question and what sorts command-line names below.
      boolean[] isGroup=ds.grouping();
      questinfoGenAnswer q=new questinfoGenAnswer();
      q.dInfo=new dataInfo(ds,2);
      q.questionType=args[0].equals("choice")? "choice" : "numeric";
      String feedback, explanation;
      boolean right;
      if (args[0].equals("choice"))
      {
        // One choice per column, each with a single alternative text, so questChoice has no other
        // text to pick.
        String[][] ctext=new String[ds.k][];
        String[] fb=new String[ds.k];
        for (int i=0;i<ds.k;i++)
        {
          ctext[i]=new String[]{ds.names[i]};
          fb[i]=ds.names[i]+(isGroup[i]? " holds group codes." : " holds measures.");
        }
        q.quest=new String[]{"Which variable holds group codes?"};
        // randomize is false, so choice positions keep column order and the given position maps
        // straight to a column.
        q.questChoices=new questChoice(ctext,isGroup,fb,"A group variable holds the codes 1, 2, ... of its groups; the others hold measures.",false);
        System.out.println(q.getQuestion());
        String[] c=q.getChoices();
        for (int i=0;i<c.length;i++) System.out.println((i+1)+" "+c[i]);
        // Choices are printed from 1, so the argument is shifted to a 0-based index.
        int pos=Integer.parseInt(args[1])-1;
        right=q.questChoices.getAllCorrect()[pos];
        feedback=q.questChoices.getFeedback()[pos];
        explanation=q.questChoices.genFeedback;
      }
      else
      {
        questinfoGen g=new questinfoGen();
        q.questInfoGen=g;
        g.stat=args[0];
        g.tolerance=.01;
        // Without names, one random variable is used, which leads to a one-variable statistic.
        String[] names=args.length>2? Arrays.copyOfRange(args,2,args.length) : ds.getRandomVars(1);
        int groups=0;
        while (groups<2 && groups<names.length-1 && isGroup[ds.getIndexFromName(names[groups])]) groups++;
        g.numGroups=groups;
        g.group=Arrays.copyOfRange(names,0,groups);
        g.variables=Arrays.copyOfRange(names,groups,names.length);
        g.numVariables=g.variables.length;
        double answer;
        // Two groups go to the two-way ANOVA, one group to the grouped path, otherwise one or
        // several plain variables.
        if (g.numGroups==2) answer=genAnswer_All.doTwowayAnovaTest(ds,g.group,g.variables[0],g.stat);
        else if (g.numGroups==1) answer=genAnswer_All.groupVariableStat(ds,g.group[0],g.variables[0],g.stat);
        else if (g.numVariables==1) answer=genAnswer_All.singleVariableStat(ds,g.variables[0],g.stat);
        else answer=genAnswer_All.multiVariableStat(ds,g.variables,g.stat);
        String of=g.stat+" of "+String.join(", ",names);
        g.feedback=of+" = "+answer;
        q.quest=new String[]{"What is "+of+"? Give "+q.dInfo.decimals+" decimals."};
        q.numAnswer=new numericAnswer(answer,g.tolerance,"The answer is "+genAnswer_All.format(answer,q.dInfo.decimals)+".");
        System.out.println(q.getQuestion());
        // Correct when within the 0.01 tolerance: an answer of 5.62 passes against 5.625.
        right=Math.abs(Double.parseDouble(args[1])-q.numAnswer.answer)<=q.numAnswer.tolerance;
        feedback=q.numAnswer.feedback;
        explanation=g.feedback;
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
