/*
 * A question whose answer is generated, adding generation settings to the question data.
 */
package zentavex;

public class questinfoGenAnswer extends questinfo {

    public questinfoGen questInfoGen=null;

    questinfoGenAnswer()
    {
      super();
    }

}
