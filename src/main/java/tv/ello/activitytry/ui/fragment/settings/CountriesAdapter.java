/*
 * Supplies the rows of the language chooser list from two parallel resource arrays, one of names
 * and one of codes. Each row shows a name, shows a divider unless it is the last row, and shows a
 * check mark when its code matches the code given through setCurrentLang. Tapping a row hands that
 * row's code to the LanguageListener; NewSettingsFragment passes its SettingsPresenter as that
 * listener.
 */
package tv.ello.activitytry.ui.fragment.settings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tv.ello.activitytry.R;

class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.ViewHolder>{

    private LanguageListener listener;
    private String[] langs;
    private String[] langCodes;
    /**
     * Code of the language that gets the check mark. It stays null until setCurrentLang is called,
     * and while it is null no row is checked.
     */
    private String currentLang;


    public CountriesAdapter(LanguageListener listener, Context context) {
        this.listener = listener;
        langs = context.getResources().getStringArray(R.array.language_names);
        langCodes = context.getResources().getStringArray(R.array.language_codes);
    }

    public void setCurrentLang(String currentLang) {
        this.currentLang = currentLang;
        // Rebinds every row so the check mark moves to the new language.
        notifyDataSetChanged();
    }

    @Override
    public CountriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language, parent, false);
        return new CountriesAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CountriesAdapter.ViewHolder holder, int position) {
        holder.bindView(langs, langCodes, currentLang, position, listener);
    }


    @Override
    public int getItemCount() {
        // The row count follows the names array, but bindView reads the codes array at the same
        // position, so both arrays need at least this many entries.
        return langs.length;
    }


    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_lang)
        TextView tvLang;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.im_checked)
        View imChecked;

        LanguageListener listener;
        String lang;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(String[] names, String[] langCode, String currentLang, int position, LanguageListener listener){
            this.listener = listener;
            // lang is kept in a field, and the click handler reads it when the tap happens, so a
            // recycled holder reports the code from its latest binding.
            lang = langCode[position];
            if (position < names.length - 1) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
            // The label is chosen by code, not by position: "ru" shows names[1], "es" shows
            // names[2], and "en" or any other code shows names[0].
            switch (lang){

                case "ru":
                    tvLang.setText(names[1]);
                    break;
                case "es":
                    tvLang.setText(names[2]);
                    break;
                case "en":
                default:
                    tvLang.setText(names[0]);
                    break;
            }
            if (lang.equals(currentLang)){
                imChecked.setVisibility(View.VISIBLE);
            } else {
                imChecked.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLanguageChanged(lang);
                }
            });
        }
    }

    interface LanguageListener{
        void onLanguageChanged(String lang);
    }
}
