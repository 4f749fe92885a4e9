// Stand-in for the country region picker's com.sahooz.library.countryregionpicker.PickActivity (library not
// served): a searchable list of countries and regions with their calling codes; the tapped one goes back to the
// caller as JSON in the "country" extra with RESULT_OK.
package com.sahooz.library.countryregionpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class PickActivity extends Activity {

    private final List<CountryOrRegion> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CountryOrRegion.getAll().isEmpty()) {
            try {
                CountryOrRegion.load(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setHint(android.R.string.search_go);
        search.setSingleLine();
        root.addView(search);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("country", shown.get(position).toJson()));
            finish();
        });
        filter("");
    }

    private void filter(String text) {
        String key = text.trim().toLowerCase();
        shown.clear();
        List<String> rows = new ArrayList<>();
        for (CountryOrRegion c : CountryOrRegion.getAll()) {
            if (key.isEmpty() || c.name.toLowerCase().contains(key) || String.valueOf(c.code).startsWith(key.replace("+", ""))) {
                shown.add(c);
                rows.add(c.name + "  +" + c.code);
            }
        }
        adapter.clear();
        adapter.addAll(rows);
    }
}
