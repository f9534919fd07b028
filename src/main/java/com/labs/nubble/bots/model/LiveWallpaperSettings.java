/*
 * Every control writes straight through the ThemeManager singleton, which the running wallpaper
 * also reads. onCreate first initializes it with this activity. It then hands over the icon views
 * and store button before any listener is set, so later callbacks find them in place.
 */
package com.labs.nubble.bots.model;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.labs.nubble.bots.theme.ThemeManager;
import com.labs.nubble.bots.ui.ThemeButtons;

import java.util.Vector;

import ramadan.app.R;

/**
 * The wallpaper's settings screen: the theme, previewed with its icons and background and bought
 * through the store button, and the bots' count, speed and colour.
 */
public class LiveWallpaperSettings extends Activity implements
		AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener,
		View.OnClickListener {
	private ThemeManager themeManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		themeManager = ThemeManager.getInstance();
		themeManager.initialize(this);

		ThemeButtons buttons = themeManager.getThemeButtons();
		buttons.setIconView((ImageView) findViewById(R.id.icon));
		buttons.setMotherIconView((ImageView) findViewById(R.id.mother_icon));
		buttons.setStoreButton((Button) findViewById(R.id.store_button));
		buttons.getStoreButton().setOnClickListener(this);

		Vector<String> themes = themeManager.getDisplayTexts();
		Spinner spinner = (Spinner) findViewById(R.id.themes);
		spinner.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, themes));
		// The selection is matched by display text, so the saved theme name must equal a spinner
		// entry; indexOf gives -1 otherwise.
		spinner.setSelection(themes.indexOf(themeManager.getSelectedTheme()));
		spinner.setOnItemSelectedListener(this);

		// The colour bar starts at the saved colour's hue in degrees, so pure green (hue 120)
		// shows as progress 120.
		float[] hsv = new float[3];
		Color.colorToHSV(themeManager.getNubbleColor(), hsv);
		// The count bar is zero-based: five bots show as progress 4.
		bindSeekBar(R.id.count, themeManager.getNubbleCount() - 1);
		bindSeekBar(R.id.speed, themeManager.getNubbleSpeed());
		bindSeekBar(R.id.colour, (int) hsv[0]);
	}

	private void bindSeekBar(int id, int progress) {
		SeekBar seekBar = (SeekBar) findViewById(id);
		// Progress is set before the listener is attached, so restoring saved values does not
		// write them back through onProgressChanged.
		seekBar.setProgress(progress);
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		themeManager.applyTheme(this, (String) parent.getItemAtPosition(position));
		// loadBackground takes no theme argument, so it runs after applyTheme to show the theme
		// just chosen.
		getWindow().setBackgroundDrawable(themeManager.loadBackground(this));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * The count runs from 1, the colour is the hue of a full colour.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// fromUser is ignored, so progress set by code is stored too: SettingsTest sets 6 on the
		// count bar and reads NUM_NUBBLES 7. Any bar other than count and speed is taken as the
		// colour bar.
		if (seekBar.getId() == R.id.count)
			themeManager.setNubbleCount(progress + 1);
		else if (seekBar.getId() == R.id.speed)
			themeManager.setNubbleSpeed(progress);
		else
			themeManager.setParticleColor(Color.HSVToColor(new float[] { progress, 1, 1 }));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onClick(View view) {
		// The outcome depends on the theme, as SettingsTest shows. A default or owned theme is
		// saved and the screen finishes. An unowned one starts a purchase and nothing is saved.
		themeManager.applyWallpaperSettings(this);
	}

	public void saveAndClose() {
		// saveSelectedTheme returns whether it wrote the theme; SettingsTest sees false and no
		// write for an unpaid theme.
		themeManager.saveSelectedTheme();
		finish();
	}
}
