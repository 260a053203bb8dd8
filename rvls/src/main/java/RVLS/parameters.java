/*
 * Supplies a pale yellow background colour, creating a new Color object on each call.
 */
package RVLS;

public class parameters {
    
      public static  java.awt.Color getBackGroundColor()  
     {
         return new java.awt.Color(0xff,0xff,0xcc);
     } 
         
    
    
    
}
