// Stand-in for Visual Cafe's symantec.itools.awt.RadioButtonGroupPanel: only the members this project calls.
package symantec.itools.awt;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.beans.PropertyVetoException;

/**
 * A BorderPanel whose Checkboxes form one group: a Checkbox added without a group of its own
 * joins the panel's group. The selected index is set before any Checkbox is added, so it is
 * remembered and the Checkbox added as that number (counting Checkboxes only, from 0) is set on.
 */
public class RadioButtonGroupPanel extends BorderPanel
{
	CheckboxGroup group = new CheckboxGroup();
	int selectedIndex = -1;
	int alignStyle = 0;	// stored only; the panel draws no label
	int checkboxes = 0;	// Checkboxes added so far

	public RadioButtonGroupPanel()
	{
	}

	public void setSelectedRadioButtonIndex(int index) throws PropertyVetoException
	{
		selectedIndex = index;
	}

	public void setAlignStyle(int alignStyle) throws PropertyVetoException
	{
		this.alignStyle = alignStyle;
	}

	protected void addImpl(Component comp, Object constraints, int index)
	{
		if (comp instanceof Checkbox) {
			Checkbox box = (Checkbox) comp;
			if (box.getCheckboxGroup() == null)
				box.setCheckboxGroup(group);
			if (checkboxes == selectedIndex)
				box.setState(true);
			checkboxes++;
		}
		super.addImpl(comp, constraints, index);
	}
}
