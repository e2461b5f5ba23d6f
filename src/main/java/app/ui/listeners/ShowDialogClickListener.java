/*
 * On tap, animates the icon and shows the adapter's dialog for the item and text, with false as
 * the final createDialog argument.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

public final class ShowDialogClickListener implements View.OnClickListener
{
	public final HistoryAdapter owner;
	public final ImageView imageView;
	public final HistoryItem item;
	public final String text;
	public final boolean translation;

	public ShowDialogClickListener(HistoryAdapter owner, ImageView imageView, HistoryItem item,
			String text, boolean translation)
	{
		this.owner = owner;
		this.imageView = imageView;
		this.item = item;
		this.text = text;
		this.translation = translation;
	}

	@Override
	public void onClick(View v)
	{
		imageView.startAnimation(owner.clickAnimation);
		// A new dialog is created for each tap rather than reused.
		owner.createDialog(this.item, this.text, this.translation, false).show();
	}
}
