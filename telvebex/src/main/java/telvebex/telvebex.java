/*
 * Runs a three-door guessing game as an applet: the player picks a door, one other door is opened
 * to show a goat, and the player then keeps or switches. A click on the applet reaches
 * door_MousePressed through SymMouse. That method moves the game from no pick (hit1 == 0), to
 * first pick with a goat shown (show1), to final pick (hit2). It then calls count, setLabels and
 * repaint, and paint draws the doors from those same fields. The switch and stay tallies build up
 * across games, and the button clears only the per-game fields.
 */
package telvebex;

import RVLS.Utility;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.Random;

import symantec.itools.lang.Context;
import symantec.itools.multimedia.ImageViewer;

/**
 * Builds the whole interface by hand with absolute positions, so every setBounds value has to
 * match the door geometry that paint and door_MousePressed assume.
 */
public class telvebex extends Applet {

    public void init() {
        Context.setApplet(this);
        setBackground(Color.white);
        // With a null layout, each component keeps exactly the bounds given below.
        setLayout(null);
        setSize(510, 500);
        setFont(new Font("Dialog", Font.PLAIN, 12));
        label1 = new Label("Behind one door is a car.", Label.CENTER);
        label1.setBounds(0,300,510,20);
        add(label1);
        label2 = new Label("Behind each of the other doors is a goat.", Label.CENTER);
        label2.setBounds(0,320,510,20);
        add(label2);
        label3 = new Label("Guess which door has the car (click on your choice).", Label.CENTER);
        label3.setBounds(0,340,510,20);
        add(label3);
        label4 = new Label("Sound:", Label.RIGHT);
        label4.setBounds(306,472,114,20);
        add(label4);
        // Putting both checkboxes in one group makes On and Off mutually exclusive, so the soundon
        // flag always matches the selected box.
        checkbox1.setCheckboxGroup(checkboxGroup1);
        checkbox1.setLabel("On");
        checkbox1.setBounds(new Rectangle(420, 470, 40, 20));
        checkbox1.setState(true);
        checkbox1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                checkbox1_itemStateChanged(e);
            }
        });
        checkbox2.setCheckboxGroup(checkboxGroup1);
        checkbox2.setLabel("Off");
        checkbox2.setBounds(new Rectangle(460, 470, 40, 20));
        checkbox2.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                checkbox2_itemStateChanged(e);
            }
        });
        this.add(checkbox1, null);
        this.add(checkbox2, null);
        // Builds the results table as 3 rows by 4 columns: column j sits at x = 26 + 121*j and row
        // i at y = 370 + 20*i. Row 0 holds the headers and column 0 the row titles, so
        // result[0][0] stays blank. The table stays hidden until the first game ends.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                result[i][j] = new Label("", Label.CENTER);
                result[i][j].setBounds(26 + (121 * j), 370 + (i * 20), 95, 20);
                result[i][j].setVisible(false);
                add(result[i][j]);
            }
        }
        result[0][1].setText("# of games");
        result[0][2].setText("# of winners");
        result[0][3].setText("% of winners");
        result[1][0].setText("Switched doors");
        result[2][0].setText("Didn't switch");
        button1 = new java.awt.Button();
        button1.setLabel("Try again");
        button1.setBounds(new Rectangle(205, 450, 100, 25));
        button1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                button1_actionPerformed(e);
            }
        });
        button1.setVisible(false);
        add(button1);
        SymMouse aSymMouse = new SymMouse(this);
        this.addMouseListener(aSymMouse);
        // A failed image load is only printed, and the viewer is still created and sized, so paint
        // never meets a null door, goat or car.
        door[0] = new ImageViewer();
        try {
            door[0].setImageURL(symantec.itools.net.RelativeURL.getURL("door1.gif"));
        } catch (java.net.MalformedURLException error) {
            System.out.println("Can't find door1.gif file");
        } catch (PropertyVetoException e) {
            System.out.println("Can't load door1.gif file");
        }
        door[0].setSize(163, 261);

        door[1] = new ImageViewer();
        try {
            door[1].setImageURL(symantec.itools.net.RelativeURL.getURL("door2.gif"));
        } catch (java.net.MalformedURLException error) {
            System.out.println("Can't find door2.gif file");
        } catch (PropertyVetoException e) {
            System.out.println("Can't load door2.gif file");
        }
        door[1].setSize(163, 261);

        door[2] = new ImageViewer();
        try {
            door[2].setImageURL(symantec.itools.net.RelativeURL.getURL("door3.gif"));
        } catch (java.net.MalformedURLException error) {
            System.out.println("Can't find door3.gif file");
        } catch (PropertyVetoException e) {
            System.out.println("Can't load door3.gif file");
        }
        door[2].setSize(163, 261);

        goat = new ImageViewer();
        try {
            goat.setImageURL(symantec.itools.net.RelativeURL.getURL("goat.gif"));
        } catch (java.net.MalformedURLException error) {
            System.out.println("Can't find goat.gif file");
        } catch (PropertyVetoException e) {
            System.out.println("Can't load goat.gif file");
        }
        goat.setSize(163, 261);

        // Loads six car pictures; setLabels picks one at random by index for each win.
        for (int i = 0; i < 6; i++) {
            car[i] = new ImageViewer();
            try {
                car[i].setImageURL(symantec.itools.net.RelativeURL.getURL("car" + (i + 1) + ".gif"));
            } catch (java.net.MalformedURLException error) {
                System.out.println("Can't find car.gif file");
            } catch (PropertyVetoException e) {
                System.out.println("Can't load car.gif file");
            }
            car[i].setSize(163, 261);
        }
        soundyes = this.getAudioClip(this.getCodeBase(), "applause.au");
        soundno = this.getAudioClip(this.getCodeBase(), "no.au");
    }
    ImageViewer[] door = new ImageViewer[3];
    ImageViewer goat = null;
    ImageViewer[] car = new ImageViewer[6];
    private Label label1;
    private Label label2;
    private Label label3;
    private Label label4;
    private Label[][] result = new Label[3][4];
    Random r = new Random();
    /**
     * Car door numbered 1 to 3: nextDouble()*3 lies in [0,3), so floor plus one gives 1, 2 or 3
     * with equal chance.
     */
    int win = (int)Math.floor(r.nextDouble() * 3) + 1;
    /**
     * First pick, 1 to 3, or 0 before the first click; hit2 is the final pick with the same
     * coding, and show1 is the door opened to show a goat.
     */
    int hit1 = 0;
    int hit2 = 0;
    int show1 = 0;
    private Button button1;
    /**
     * Games and wins for switchers (chg, chgwin) and stayers (nochg, nochgwin); button1 does not
     * reset them, so they cover the whole session.
     */
    int chg = 0;
    int nochg = 0;
    int chgwin = 0;
    int nochgwin = 0;
    AudioClip soundyes = null;
    AudioClip soundno = null;
    /**
     * Index 0 to 5 into car, chosen at each win before the repaint that shows it.
     */
    int carwin = 0;
    private Checkbox checkbox1 = new Checkbox();
    private Checkbox checkbox2 = new Checkbox();
    boolean soundon = true;
    private CheckboxGroup checkboxGroup1 = new CheckboxGroup();

    /**
     * Draws each door into the same 163x261 off-screen image and copies it to x = 5 +
     * 168*(door-1). Those positions are 5, 173 and 341, matching the click ranges in
     * door_MousePressed.
     */
    public void paint(Graphics g) {
        // Create the image in the buffer based on supplied Graphics
        Image offscreenImg = createImage(163, 261);
        Graphics offscreenG = offscreenImg.getGraphics();
        if (hit1 == 0) {
            door[0].paint(offscreenG);
            g.drawImage(offscreenImg, 5, 10, this);
            door[1].paint(offscreenG);
            g.drawImage(offscreenImg, 173, 10, this);
            door[2].paint(offscreenG);
            g.drawImage(offscreenImg, 341, 10, this);
            offscreenG.dispose();
        } else if (hit2 == 0) {
            door[0].paint(offscreenG);
            g.drawImage(offscreenImg, 5, 10, this);
            door[1].paint(offscreenG);
            g.drawImage(offscreenImg, 173, 10, this);
            door[2].paint(offscreenG);
            g.drawImage(offscreenImg, 341, 10, this);
            goat.paint(offscreenG);
            g.drawImage(offscreenImg, 5 + 168 * (show1 - 1), 10, this);
            offscreenG.dispose();
        } else // draw the actual picture into the buffer
        {
            for (int i = 0; i < 3; i++) {
                // The goat door is tested first, so if the final pick is the opened door it still
                // shows a goat.
                if (i == (show1 - 1)) // door that shows a goat
                {
                    goat.paint(offscreenG);//draw a goat in it
                    g.drawImage(offscreenImg, 5 + 168 * (show1 - 1), 10, this);
                } else if (i == (hit2 - 1)) // door selected
                {
                    if (hit2 == win) {
                        car[carwin].paint(offscreenG);
                    } else {
                        goat.paint(offscreenG);
                    }
                    g.drawImage(offscreenImg, 5 + 168 * (hit2 - 1), 10, this);
                } else {
                    door[i].paint(offscreenG); //all others just display
                    g.drawImage(offscreenImg, 5 + 168 * i, 10, this);
                }
            }
            offscreenG.dispose();
        }
    }

    /**
     * Calls paint directly so the applet is not cleared first, which the inherited update would do
     * before each repaint.
     */
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Sends only presses whose source is the applet itself to door_MousePressed.
     */
    static class SymMouse extends java.awt.event.MouseAdapter {

        SymMouse(telvebex adaptee) {
            this.owner = adaptee;
        }
        private final telvebex owner;

        public void mousePressed(MouseEvent event) {
            Object object = event.getSource();
            if (object == owner) {
                owner.door_MousePressed(event);
            }
        }
    }

    /**
     * Maps a click to a door number: door 1 spans x 5..168, door 2 spans 173..336, door 3 spans
     * 341..504, all with y 10..271, which is 10 plus the image height 261. Clicks in the gaps, for
     * example x = 170, or outside these ranges, do nothing. The first valid click sets hit1 and
     * opens a goat door. The second sets hit2, so later clicks are ignored until button1 resets.
     */
    void door_MousePressed(MouseEvent event) {
        if (hit2 == 0) {  //only while the final door choice is still open

            int x = event.getX();
            int y = event.getY();
            if ((y < 10) || (y > 271)) {
                return;
            }
            if ((x < 5) || (x > 504)) {
                return;
            }

            if ((x >= 5) && (x <= 168)) { // door 1 selected
                if (hit1 == 0) {
                    hit1 = 1;
                    setShow1();
                    repaint();
                    setLabels();
                } else {
                    hit2 = 1;  //final door choice
                    // count and setLabels must run before repaint, because setLabels picks carwin
                    // and paint reads it.
                    count();
                    setLabels();
                    // show another picture - the winner or a loser
                    repaint();
                }
            } else if ((x >= 173) && (x <= 336)) { // door 2 selected
                if (hit1 == 0) {
                    hit1 = 2;
                    setShow1();
                    repaint();
                    setLabels();
                } else {
                    hit2 = 2;
                    count();
                    setLabels();
                    repaint();
                }
            } else if ((x >= 341) && (x <= 504)) { //door 3 selected
                if (hit1 == 0) {
                    hit1 = 3;
                    setShow1();
                    repaint();
                    setLabels();
                } else {
                    hit2 = 3;
                    count();
                    setLabels();
                    repaint();
                }
            } 
        }
    }
    
    /**
     * A final pick that differs from the first counts as a switch, even when it is the opened goat
     * door. For example, hit1 = 2 and hit2 = 1 with win = 1 adds one to both chg and chgwin.
     */
    void count() // count up the final door choice and whether it was a win!
    {
        if (hit2 != hit1) {
            chg++;
            if (hit2 == win) {
                chgwin++;
            }
        } else {
            nochg++;
            if (hit2 == win) {
                nochgwin++;
            }
        }
    }

    /**
     * Opens a goat door other than the first pick. If the pick missed, only one door is neither
     * the pick nor the car; for example, hit1 = 1 and win = 3 gives show1 = 2. If the pick hit, a
     * neighbour is chosen at random with wraparound; for example, hit1 = 1 going left gives 0,
     * which becomes 3.
     */
    void setShow1() //choose a door for showing the goat to!
    {
        if (hit1 != win) {
            for (int i = 1; i < 4; i++) {
                if ((i != hit1) && (i != win)) {
                    show1 = i;
                    break;
                }
            }
        } else {
            if ((int)(r.nextDouble()*2) == 0) { //choose left or right door.  always a goat on one!
                show1 = hit1 - 1;
            } else {
                show1 = hit1 + 1;
            }
            if (show1 == 0) {
                show1 = 3;
            } else if (show1 == 4) {
                show1 = 1;
            }
        }
    }

    /**
     * Shows the text for the current state: start, mid-game or game over, as read from hit1 and
     * hit2. At the end it also plays a sound if one is enabled, fills the results table and shows
     * the Try again button.
     */
    void setLabels() //display some text or counts on the screen for the user
    {
        if ((hit1 == 0) && (hit2 == 0)) //no door choice made yet
        {
            label1.setText("Behind one door is a car.");
            label2.setText("Behind each of the other doors is a goat.");
            label3.setText("Guess which door has the car (click on your choice).");
        } else if (hit2 == 0)//mid game
        {
            // Finds the remaining closed door as the switch option; for example, hit1 = 2 and
            // show1 = 3 gives another = 1.
            int another = 1;
            for (another = 1; another < 4; another++) {
                if ((another != show1) && (another != hit1)) {
                    break;
                }
            }
            label1.setText("There is a goat behind door " + show1 + ".");
            label2.setText("You can stick with door " + hit1 + " or switch to door " + another);
            label3.setText("Click on a door to indicate your choice.");
        } else if (hit2 > 0)//game over
        {
            if (hit2 == win) {
                label1.setText("You win!");
                // nextDouble()*6 truncated gives 0 to 5, one of the loaded car images.
                carwin = (int)(r.nextDouble()*6);
                if (soundon) {
                    soundyes.play();
                }
                label2.setText("");
                label3.setText("");
            } else {
                label1.setText("You lose!");
                if (soundon) {
                    soundno.play();
                }
                label2.setText("");
                label3.setText("");
            }
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 4; j++) {
                    result[i][j].setVisible(true);
                }
            }
            result[1][1].setText(String.valueOf(chg));
            result[2][1].setText(String.valueOf(nochg));
            result[1][2].setText(String.valueOf(chgwin));
            result[2][2].setText(String.valueOf(nochgwin));
            // A row with no games shows N/A instead of dividing by zero. Otherwise it passes the
            // percentage to Utility.format with 2; for example, chgwin = 3 and chg = 4 gives 75.0.
            if (chg == 0) {
                result[1][3].setText("N/A");
            } else {
                result[1][3].setText( Utility.format(100  *(double) chgwin / chg, 2));
            }
            if (nochg == 0) {
                result[2][3].setText("N/A");
            } else {
                result[2][3].setText( Utility.format(100 * (double) nochgwin / nochg, 2));
            }
            button1.setVisible(true);
        }
    }

    /**
     * Starts a new game: it hides the table and button, clears the picks, draws a fresh car door
     * and redraws. The running totals are kept.
     */
    void button1_actionPerformed(java.awt.event.ActionEvent e) {
        button1.setVisible(false);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                result[i][j].setVisible(false);
            }
        }
        hit1 = 0;
        hit2 = 0;
        show1 = 0;
        win = (int)Math.floor(r.nextDouble() * 3) + 1;
        setLabels();
        repaint();
    }

    /**
     * Only the flag changes; setLabels checks it before playing each clip.
     */
    void checkbox2_itemStateChanged(ItemEvent e) {
        soundon = false;
    }

    void checkbox1_itemStateChanged(ItemEvent e) {
        soundon = true;
    }
}
