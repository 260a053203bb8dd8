/*
 * Displays a text message in a red window with a vertically scrolling text area and an OK button.
 * The constructor builds the window hidden. Clicking OK reaches button1_ActionPerformed through
 * SymAction, which disposes the window.
 */
package RVLS;

import java.awt.Button;
import java.awt.Color;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class message extends closeableFrame 
{
	Button button1;
	TextArea textArea1;

	class SymAction implements ActionListener 
	{
		public void actionPerformed( ActionEvent event ) 
	{

		Object object = event.getSource();

		if( object == button1 )
			button1_ActionPerformed( event );
	
			
	}
	}
	
	class SymText implements TextListener
	{
		public void textValueChanged( TextEvent event ) 
		{
			Object object = event.getSource();

			if( object == textArea1 )
				textArea1_TextValueChanged( event );
		}
	}
	public message(String mess)
{
		// With no layout manager, each setBounds call below gives absolute pixel positions inside
		// the 280 by 250 window.
		setLayout( null );
		// The window starts hidden, so the caller must make it visible.
		setVisible( false );    
		setSize( 280, 250 );
		setBackground(Color.red);

		button1 = new Button();
		button1.setLabel( "OK" );
		button1.setBounds( 100, 187, 60, 20 );
		button1.setBackground(Color.white);
		add( button1 );
		
		textArea1 = new TextArea( "", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY );
		textArea1.setBounds( 10, 25, 260, 160 );
		textArea1.setBackground(Color.white);
		add( textArea1 );
		// The text listener is added only after this, so the initial message triggers no
		// textValueChanged callback.
		textArea1.setText(mess);

		SymAction lSymAction = new SymAction();
		button1.addActionListener( lSymAction );
		SymText lSymText = new SymText();
		textArea1.addTextListener( lSymText );
		
	}

	
	void button1_ActionPerformed( ActionEvent event )
	{
		dispose();

	}

	void textArea1_TextValueChanged( TextEvent event )
	{
	}
}
