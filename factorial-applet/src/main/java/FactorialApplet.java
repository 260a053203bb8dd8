import RVLS.begin;

public class FactorialApplet extends begin
{

/**
* button_Begin
* <p>
* Overrides begin.button_Begin()
*/
public void button_Begin()
  {
  //Create a Factorial frame
  Factorial fac;
  // Each button press creates and shows a new Factorial frame.
  fac=new Factorial();
  fac.show();
  }

}
