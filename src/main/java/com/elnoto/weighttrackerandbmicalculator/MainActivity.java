/*
 * Runs the home screen of a weight tracker. onCreate loads the saved entries for the chosen period
 * (week, month or all time) from DatabaseHandler, draws them as a line chart, and works out BMI,
 * the normal weight range and the distance from it, using the latest weight and the height kept in
 * the "pref" SharedPreferences. Adding, editing or deleting an entry, or changing the period,
 * writes to the database or preferences and then restarts the activity with finish() and
 * startActivity(getIntent()), so onCreate rebuilds every list and view. At start-up the Play
 * Billing client connects, and its subscription query writes "premiumuser", which controls the
 * native ad, the interstitial and the promotion dialogs. Once an interstitial is loaded it sits
 * between the add dialog's OK button and the save, and the save then runs from the ad's dismiss
 * callback.
 */
package com.elnoto.weighttrackerandbmicalculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Opened in onCreate and used afterwards by every dialog, by the chart listener and by the
     * interstitial callback.
     */
    DatabaseHandler db;

    /**
     * Set only when a chart point is tapped, so it stays null until ValueTouchListener runs; the
     * interstitial dismiss callback dismisses it only when it is set.
     */
    Dialog editdialog;
    LineChartView chart;
    TextView bmivaluetxt,bmicategorytxt,bminormalrangetxt,bmidifferencetxt,bmiweightdate,bmiweightvalue,graphduration;

    /**
     * datetext is rebound to the newest add dialog's view each time that dialog opens, because the
     * interstitial callback reads it long after OK was pressed.
     */
    TextView datetext,singledate,initialunit;
    EditText editweight;
    ImageView settingsbtn,initialweight;

    /**
     * These five lists are filled together from one query, so index i in each refers to the same
     * entry; that index is also the chart x value and the pointIndex the touch listener receives.
     */
    List<Integer> idlist = new ArrayList<>();
    List<String> datelist = new ArrayList<>();
    List<String> fullformdatelist = new ArrayList<>();
    List<Float> weightlist = new ArrayList<>();
    List<Integer> wunitlist = new ArrayList<>();
    RelativeLayout initialdatarel;
    /**
     * 1 means kg with height in cm, 2 means lb with height in feet and inches; read in onCreate,
     * read again when the add dialog opens, and stored with each new entry.
     */
    int measurementype =1;
    /**
     * 1 is last week, 2 last month, 3 all time; it filters getAllContent and also chooses point
     * labels and tilted axis labels.
     */
    int graphdurationint =1;


    /**
     * Null until onAdLoaded stores an ad, and set back to null when the ad shows, fails to show or
     * fails to load; while it is null, OK saves directly.
     */
    InterstitialAd mInterstitialAd = null;
    private BillingClient billingClient;
    FloatingActionButton floatingActionButton;
    /**
     * The order of the steps matters: measurementype and graphdurationint must be read before the
     * data loop and the chart code that branch on them, and the Line object must exist before the
     * BMI block sets its colour.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Admob Ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //Google Play purchases
        try{
            // Any exception while building or connecting is caught and ignored, so the screen
            // still loads and "premiumuser" keeps whatever value was stored earlier.
            billingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Subscriptions are queried only after a successful setup. The ad and popup
                    // decisions below read the stored flag when they run, so a change written by
                    // queryPurchases shows on a later onCreate.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        queryPurchases();
                    }
                }
                @Override
                public void onBillingServiceDisconnected() {
                }
            });}catch (Exception e){}
        // requestInterstitial reads "premiumuser" and "termsaccept" itself and loads nothing for a
        // premium user.
        requestInterstitial();
        final SharedPreferences prf = getSharedPreferences("pref", MODE_PRIVATE);
        // 0 means not premium. The native ad and the interstitial load only for 0, while the
        // promotion dialogs test for != 1.
        Integer adfree = prf.getInt("premiumuser",0);

        //content ad
        final NativeAdView nativeadView2 = findViewById(R.id.nativecontentad2);
        // The ad view stays hidden until an ad arrives, so a premium user or a failed load leaves
        // no empty ad space.
        nativeadView2.setVisibility(View.GONE);
        if(adfree==0) {
            AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit_content));
            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            nativeadView2.setVisibility(View.VISIBLE);
                            populateContentAdView2(unifiedNativeAd, nativeadView2);
                        }
                    });
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }

                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                }

            }).build();

            // A termsaccept value of 2 asks for a non-personalized ad by passing "npa" = "1" to
            // the AdMob adapter; any other value, including the default 0, asks for a normal ad.
            Integer terms = prf.getInt("termsaccept", 0);
            if (terms != 2) {
                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                // load nonpersonalized ad
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                adLoader.loadAd(new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
            }
        }
        //content ad


         floatingActionButton = findViewById(R.id.fab);
         chart = findViewById(R.id.chart);
         initialdatarel = findViewById(R.id.initialdatarel);
         initialweight = findViewById(R.id.initialweight);
         initialunit = findViewById(R.id.initailunit);
         singledate = findViewById(R.id.singledate);
         bmivaluetxt = findViewById(R.id.bmivalue);
         bmicategorytxt = findViewById(R.id.bmicategory);
         bminormalrangetxt = findViewById(R.id.bminormalrange);
         bmidifferencetxt = findViewById(R.id.bmidifference);
         bmiweightdate = findViewById(R.id.weightdate);
         bmiweightvalue = findViewById(R.id.weightvalue);
         graphduration = findViewById(R.id.graphduration);
         settingsbtn = findViewById(R.id.settingsbtn);

        measurementype = prf.getInt("measurementtype",1);//measurement system from pref

        graphdurationint = prf.getInt("graphduration",1);//graph duration from pref
         // Any stored value other than 2 or 3 is labelled as the week view, which matches the
         // default of 1.
         if(graphdurationint==3)
         {
             graphduration.setText("All time");
         }
        else if(graphdurationint==2) {
             graphduration.setText("Last month");
         }else{
             graphduration.setText("Last week");
         }

        //fetching data from Sqlite
         db = new DatabaseHandler(this);
        // The loop keeps the order in which getAllContent returns the entries, and that order
        // becomes left-to-right order on the chart.
        for (Weights entry : db.getAllContent(graphdurationint)) {
            idlist.add(entry.getID());
            // Drops the last five characters for the short axis label; for text in the dd/MMM/yyyy
            // form that the add dialog saves, this removes the slash and the four-digit year and
            // leaves day/month.
            datelist.add(entry.getCreated().substring(0, entry.getCreated().length() - 5));
            fullformdatelist.add(entry.getCreated());
            weightlist.add(entry.getWeight());
            wunitlist.add(entry.getWunit());
        }

        // A line needs at least two points, so with fewer the chart is hidden and the first
        // entry's weight and full date are shown as text.
        if(weightlist.size()<2)
        {
            chart.setVisibility(View.GONE);
            initialdatarel.setVisibility(View.VISIBLE);
            String initialweightstring = String.valueOf(weightlist.get(0)) + " ";
            // The unit suffix follows the current measurement setting, not the unit stored with
            // the entry.
            if(measurementype==2){
                initialweightstring= initialweightstring + "lb";
            }else{
                initialweightstring = initialweightstring + "kg";
            }
            initialunit.setText(initialweightstring);
            singledate.setText(fullformdatelist.get(0));
        }else{
            chart.setVisibility(View.VISIBLE);
            initialdatarel.setVisibility(View.GONE);
        }

        List<PointValue> points = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();

        // x is the list index, not the date, so points are evenly spaced however far apart the
        // entries are; the axis value at the same x carries that entry's short date.
        for(int i=0;i<datelist.size();i++)
        {
            points.add(new PointValue(i, weightlist.get(i)));
            axisValues.add(new AxisValue(i).setLabel(datelist.get(i)));
        }

        //Formating label values
        SimpleLineChartValueFormatter chartValueFormatter = new SimpleLineChartValueFormatter();
        // Formats values like this: 9.9
        chartValueFormatter.setDecimalSeparator('.');
        // Point labels show one digit after the decimal point.
        chartValueFormatter.setDecimalDigitsNumber(1);//number of digits after .

        // setAppendedText takes a char array, so the suffix is built as three chars: a space and
        // then kg or lb.
        char myvalue[] ={' ','k','g'};
        if(measurementype==2){
            myvalue[0]=' ';
            myvalue[1]='l';
            myvalue[2]='b';
        }else{
            myvalue[0]=' ';
            myvalue[1]='k';
            myvalue[2]='g';
        }

        chartValueFormatter.setAppendedText(myvalue);

        //graphics
        Line line = new Line(points).setCubic(false);
        line.setFormatter(chartValueFormatter);

        // Point value labels appear only in the week view. Longer periods omit them and tilt the
        // axis date labels so they fit.
        if(graphdurationint==1)
        {
            line.setHasLabels(true);
        }else{
            line.setHasLabels(false);
        }

        List<Line> lines = new ArrayList<>();
        lines.add(line);

        LineChartData data = new LineChartData();
        data.setLines(lines);

        if(graphdurationint==1) {
            data.setAxisXBottom(new Axis(axisValues));
        }else {
            data.setAxisXBottom(new Axis(axisValues).setHasTiltedLabels(true));
        }
        // Y-axis labels are limited to four characters.
        data.setAxisYLeft(new Axis().setMaxLabelChars(4));
        chart.setLineChartData(data);
        chart.setInteractive(true);
        // With zoom off, the fixed viewport set below stays in place; interactivity stays on so
        // that point touches reach ValueTouchListener.
        chart.setZoomEnabled(false);
        chart.setOnValueTouchListener(new ValueTouchListener());

        // The top of the chart is the largest weight from getMaxweight plus 10, so a maximum of 80
        // gives 90. The bottom is pinned to 0. Setting both the maximum and the current viewport
        // shows the whole range at once.
        float graphupperlimit = db.getMaxweight()+10;

        Viewport v = new Viewport(chart.getMaximumViewport());
        v.top  = graphupperlimit;
        v.bottom = 0;
        chart.setMaximumViewport(v);
        chart.setCurrentViewport(v);




        // Opens the add-weight dialog set to today and points the datetext and editweight fields
        // at its views.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.dialogbox_add_weight);
                dialog.show();


                 datetext = dialog.findViewById(R.id.datetext);
                TextView weightunit = dialog.findViewById(R.id.weightunit);
                 editweight = dialog.findViewById(R.id.editweight);
                Button ok = dialog.findViewById(R.id.ok);

                // Uses the same dd/MMM/yyyy pattern as the picker and the save, so getweightcount
                // can match an existing entry by this string.
                String todaysdate = new SimpleDateFormat("dd/MMM/yyyy").format(Calendar.getInstance().getTime());
                datetext.setText(todaysdate);

                // A count of exactly 1 means this date already has an entry, so its weight is
                // shown for the user to change.
                if(db.getweightcount(todaysdate)==1)//date already exist- adding data to add scr
                {
                    editweight.setText(Float.toString(db.getweight(todaysdate)));
                }else{
                    editweight.setText("");
                }

                //select date
                datetext.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view){
                        Calendar cal = Calendar.getInstance();
                        // The picker always opens at today's date, whatever date the dialog
                        // currently shows.
                        final DatePickerDialog pickerDialog = new DatePickerDialog(MainActivity.this,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                        // DatePicker months are 0-based, as are the indexes of
                                        // getShortMonths(), the names that MMM gives.
                                        // Both this and SimpleDateFormat use the default locale.
                                        String currentMonthName = new DateFormatSymbols().getShortMonths()[month];
                                        String dateformat = dayOfMonth+"/"+currentMonthName+"/"+year;
                                        // pad a single-digit day to the dd/MMM/yyyy form
                                        if(dayOfMonth<10)
                                        {
                                            // A one-digit day gives d/MMM/yyyy.
                                            dateformat ="0"+dateformat;
                                        }

                                        // The save code later reads this text and parses it back
                                        // with the dd/MMM/yyyy pattern.
                                        datetext.setText(dateformat);

                                        //weight
                                        if(db.getweightcount(dateformat)==1)//Date already exist
                                        {
                                            //get data
                                            editweight.setText(Float.toString(db.getweight(dateformat)));
                                        }else{
                                            // Clearing the field keeps a weight typed for the
                                            // previous date from being saved under the new one.
                                            editweight.setText("");
                                        }
                                    }
                                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                        pickerDialog.show();
                    }

                });


                // Read again here so that a unit change made in settings while this activity was
                // in the background is used both for the label and for the unit stored with a new
                // entry.
                SharedPreferences prf2 = getSharedPreferences("pref", MODE_PRIVATE);
                measurementype = prf2.getInt("measurementtype",1);//measurement system from pref
                if(measurementype==2){
                    weightunit.setText("lb");

                }else{
                    weightunit.setText("kg");
                }

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // When an interstitial is loaded, OK only shows it and nothing is saved
                        // here. The save runs in onAdDismissedFullScreenContent, which reads the
                        // same datetext and editweight fields. That is why those two are fields
                        // rather than locals of this dialog. With no ad loaded, the entry is saved
                        // directly below. An ad that fails to show saves as one that closes.
                        if(mInterstitialAd != null){
                            mInterstitialAd.show(MainActivity.this);
                        }else{
                            // Rejects text that isNumber refuses, and rejects zero; because of
                            // short-circuit evaluation, Float.valueOf runs only on text that
                            // passed isNumber.
                            if(!ProfileActivity.isNumber(editweight) || Float.valueOf(editweight.getText().toString())==0)
                            {
                                Toast.makeText(MainActivity.this, "Please enter the weight!", Toast.LENGTH_SHORT).show();
                            } else{
                                // datenumber becomes the parsed date's epoch milliseconds at local
                                // midnight; if parsing throws, it stays 0.
                                long datenumber =0;
                                try {
                                    SimpleDateFormat inputfor=new SimpleDateFormat("dd/MMM/yyyy");
                                    Date dates=inputfor.parse(datetext.getText().toString());
                                    datenumber=dates.getTime();
                                }catch(Exception e){
                                }

                                Float weightvalue = Float.valueOf(editweight.getText().toString());

                                // Entries are keyed by that millisecond value. A count other than
                                // 1 adds a new row with the current unit, and a count of exactly 1
                                // updates the weight of the existing row.
                                if(db.getcreatedtimecount(datenumber)!=1) {
                                    db.addcontent(datetext.getText().toString(), datenumber,weightvalue,measurementype);
                                    Toast.makeText(MainActivity.this, "Data added!", Toast.LENGTH_SHORT).show();
                                }else{
                                    //update value
                                    db.updateweight(datenumber,weightvalue);
                                    Toast.makeText(MainActivity.this, "Data updated!", Toast.LENGTH_SHORT).show();
                                }
                                // Restarting reruns onCreate, which reloads the lists, the chart
                                // and the BMI figures from the database.
                                dialog.dismiss();
                                finish();
                                startActivity(getIntent());

                            }
                        }
                    }
                });

            }
        });




        // Each choice saves its period code with the synchronous commit() before restarting, so
        // the new onCreate reads the new value.
        graphduration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.dialogbox_date_range);
                dialog.show();

                TextView week = dialog.findViewById(R.id.week);
                TextView month = dialog.findViewById(R.id.month);
                TextView alltime = dialog.findViewById(R.id.alltime);

                week.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferences sharedPref = getSharedPreferences("pref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putInt("graphduration", 1);
                        editor.commit();
                        dialog.dismiss();
                        finish();
                        startActivity(getIntent());
                    }
                });
                month.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferences sharedPref = getSharedPreferences("pref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putInt("graphduration", 2);
                        editor.commit();
                        dialog.dismiss();
                        finish();
                        startActivity(getIntent());
                    }
                });
                alltime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferences sharedPref = getSharedPreferences("pref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putInt("graphduration", 3);
                        editor.commit();
                        dialog.dismiss();
                        finish();
                        startActivity(getIntent());
                    }
                });
            }
        });

        // In metric mode height1 is centimetres and height2 is not used; in imperial mode height1
        // is feet and height2 is inches. Both default to 0.
        Float height1 = prf.getFloat("height1",0);
        Float height2 = prf.getFloat("height2",0);
        // The latest weight and its date come straight from the database and do not depend on the
        // lists filled above.
        float latest = db.getLatestweight();
        double bmi=0,weightlimit1=0,weightlimit2=0;
        String weightdifference = "";
        String normalweightrangetxt = "";

        //calculating BMI
        bmiweightdate.setText("Your weight (" + db.getLatestdate() + ")");
        if(measurementype==2) {
            // Feet × 30.48 plus inches × 2.54 gives centimetres, and dividing by 100 gives metres:
            // 5 ft 9 in gives (152.4 + 22.86) / 100 = 1.7526 m. Dividing by 2.205 turns lb into
            // kg, so 165 lb is about 74.83 kg, and BMI = 74.83 / 1.7526² = 24.36, rounded to 24.4.
            double heightvalue = ((height1*30.48)+(height2*2.54))/100;//height in meters
            double latestvalue = Double.valueOf(latest);
            latestvalue = latestvalue/2.205;//converting to kg

            bmi = round(latestvalue/(heightvalue*heightvalue),1);
            // The normal range is BMI 18.5 to 25 at this height, in kg, rounded to 0.1: with
            // 1.7526 m² = 3.0716 that is 56.8 to 76.8 kg.
            weightlimit1 = round(18.5*heightvalue*heightvalue,1);
            weightlimit2 = round(heightvalue*(heightvalue*25),1);

            // The range is converted back to lb for display and for comparison with the lb weight:
            // 56.8 × 2.205 = 125.2 and 76.8 × 2.205 = 169.3 after rounding.
            double weightlimit1temp = weightlimit1*2.205;//converting to lb
            double weightlimit2temp = weightlimit2*2.205;//converting to lb

            normalweightrangetxt = round(weightlimit1temp,1) + " - " + round(weightlimit2temp,1) + " lb";
            // Below the range the difference is negative, above it the difference gets a + sign,
            // and inside it shows 0; 165 lb against 125.2 to 169.3 lb gives "0 lb".
            if(latest<weightlimit1temp)
            {
                weightdifference = round((latest-weightlimit1temp),1) + " lb";
            }else if(latest>weightlimit2temp) {
                weightdifference = "+" + round((latest-weightlimit2temp),1) + " lb";
            }else{
                weightdifference = "0" + " lb";
            }

            bmiweightvalue.setText(latest + " lb");



        }else{//in  cm and kg
            // Only height1 is used, as centimetres: 180 cm and 90 kg give BMI 90 / 3.24 = 27.8, a
            // range of 59.9 to 81.0 kg and a difference of "+9.0 kg".
            double heightvalue = (Double.valueOf(height1))/100;//height in meters
            double latestvalue = Double.valueOf(latest);
            bmi = round(latestvalue/(heightvalue*heightvalue),1);
             weightlimit1 = round(18.5*heightvalue*heightvalue,1);
             weightlimit2 = round(heightvalue*(heightvalue*25),1);

             normalweightrangetxt = weightlimit1 + " - " + weightlimit2 + " kg";
            if(latestvalue<weightlimit1)
            {
                weightdifference = round((latestvalue-weightlimit1),1) + " kg";
            }else if(latestvalue>weightlimit2) {
                weightdifference = "+" + round((latestvalue-weightlimit2),1) + " kg";
            }else{
                weightdifference = "0" + " kg";
            }

            bmiweightvalue.setText(latest + " kg");


        }

        bmivaluetxt.setText(Double.toString(bmi));
        // The range text is green whatever the BMI category.
        bminormalrangetxt.setTextColor(Color.parseColor("#00c764"));
        bminormalrangetxt.setText(normalweightrangetxt);
        bmidifferencetxt.setText(weightdifference);

        // The thresholds match the range above: below 18.5 is underweight, below 25 is normal,
        // anything else is overweight. The chosen colour also sets the colour of the chart line.
        if(bmi<18.5)
        {
            bmivaluetxt.setTextColor(Color.parseColor("#0093E3"));
            bmicategorytxt.setText("Underweight");
            bmicategorytxt.setTextColor(Color.parseColor("#0093E3"));
            line.setColor(Color.parseColor("#0093E3"));
            bmidifferencetxt.setTextColor(Color.parseColor("#ff6b28"));
            bmiweightvalue.setTextColor(Color.parseColor("#0093E3"));
        }
        else if(bmi<25)
        {
            bmivaluetxt.setTextColor(Color.parseColor("#00c764"));
            bmicategorytxt.setText("Normal");
            bmicategorytxt.setTextColor(Color.parseColor("#00c764"));
            line.setColor(Color.parseColor("#00c764"));
            bmidifferencetxt.setTextColor(Color.parseColor("#00c764"));
            bmiweightvalue.setTextColor(Color.parseColor("#00c764"));
        }
        else if(bmi>=25)
        {
            bmivaluetxt.setTextColor(Color.parseColor("#ff6b28"));
            bmicategorytxt.setText("Overweight");
            bmicategorytxt.setTextColor(Color.parseColor("#ff6b28"));
            line.setColor(Color.parseColor("#ff6b28"));
            bmidifferencetxt.setTextColor(Color.parseColor("#ff6b28"));
            bmiweightvalue.setTextColor(Color.parseColor("#ff6b28"));
        }

        settingsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startsettings = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(startsettings);
            }
        });

        //dialog box part
        Integer promote = prf.getInt("promote",0);
        Integer homepopup = prf.getInt("homepopup",0);
        // write counter
        SharedPreferences sharedPref = getSharedPreferences("pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("homepopup", homepopup+1);// increment and store counter
        editor.commit();
        // On the second run, users who are not premium get the subscription offer.
        if(homepopup==1 && adfree!=1) {//show advertisement
                final Dialog promptdialog = new Dialog(MainActivity.this);
                promptdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                promptdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                promptdialog.setContentView(R.layout.dialogbox_promote);
                promptdialog.show();
                TextView textbox1 = promptdialog.findViewById(R.id.textbox1);
                TextView textbox2 = promptdialog.findViewById(R.id.textbox2);
                Button later = promptdialog.findViewById(R.id.dialogb2);
                Button yes = promptdialog.findViewById(R.id.dialogb3);

                textbox1.setText("Remove Ads");
                textbox2.setText("Subscribe for premium version of the app with full features!");
                later.setText("LATER");
                yes.setText("YES");

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(MainActivity.this,SubscriptionsPage.class);
                        startActivity(intent);
                        promptdialog.dismiss();
                    }
                });
                later.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        promptdialog.dismiss();
                    }
                });

        }
        else if(promote==0 && homepopup!=0)
        {
         final Dialog promptdialog = new Dialog(MainActivity.this);
         promptdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         promptdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

         promptdialog.setContentView(R.layout.dialogbox_promote);
         promptdialog.show();
            TextView textbox1 = promptdialog.findViewById(R.id.textbox1);
            TextView textbox2 = promptdialog.findViewById(R.id.textbox2);
            Button later = promptdialog.findViewById(R.id.dialogb2);
            Button yes = promptdialog.findViewById(R.id.dialogb3);

            textbox1.setText("Love using the app?");
            textbox2.setText("Would you mind taking a moment to rate it?");
            later.setText("LATER");
            yes.setText("RATE NOW");

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    intent.setData(Uri.parse("market://details?id=com.elnoto.weighttrackerandbmicalculator"));

                    if(!MyStartActivity(intent)) {

                        //if Google Play is not Installed on the device, open web browser

                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.elnoto.weighttrackerandbmicalculator"));

                        MyStartActivity(intent);

                    }
                    // promote is set to 1 after the attempt even if neither the store app nor the
                    // browser opened, so the rating request is not shown again.
                    SharedPreferences sharedPref = getSharedPreferences("pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("promote", 1);
                    editor.commit();
                    promptdialog.dismiss();
                }
            });
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    promptdialog.dismiss();
                }
            });
        }else if((homepopup%3)==0 && (homepopup!=0) && adfree!=1){//show advertisement

                final Dialog promptdialog = new Dialog(MainActivity.this);
                promptdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                promptdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                promptdialog.setContentView(R.layout.dialogbox_promote);
                promptdialog.show();
                TextView textbox1 = promptdialog.findViewById(R.id.textbox1);
                TextView textbox2 = promptdialog.findViewById(R.id.textbox2);
                Button later = promptdialog.findViewById(R.id.dialogb2);
                Button yes = promptdialog.findViewById(R.id.dialogb3);

                textbox1.setText("Remove Ads");
                textbox2.setText("Subscribe for premium version of the app with full features!");
                later.setText("LATER");
                yes.setText("YES");

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(MainActivity.this,SubscriptionsPage.class);
                        startActivity(intent);
                        promptdialog.dismiss();

                    }
                });
                later.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        promptdialog.dismiss();
                    }
                });

        }
    }//main

    /**
     * Returns false instead of throwing when no installed app handles the intent, which lets the
     * caller fall back to the web link.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        }
        catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * pointIndex equals the x value assigned in onCreate, so it picks the tapped entry's id,
     * weight, date and unit from the parallel lists.
     */
    private class ValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(final int lineIndex, final int pointIndex, PointValue value) {


                editdialog = new Dialog(MainActivity.this);
                editdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                editdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                editdialog.setContentView(R.layout.dialogbox_edit_weight);
                editdialog.show();
                final TextView datetext = editdialog.findViewById(R.id.datetext);
                TextView weightunit = editdialog.findViewById(R.id.weightunit);
                final EditText editweight = editdialog.findViewById(R.id.editweight);
                Button edit = editdialog.findViewById(R.id.edit);
                Button delete = editdialog.findViewById(R.id.delete);

                editweight.setText(Float.toString(weightlist.get(pointIndex)));
                datetext.setText(fullformdatelist.get(pointIndex));

                // The unit label comes from the unit code stored with this entry, not from the
                // current setting.
                if(wunitlist.get(pointIndex)==2){
                    weightunit.setText("lb");
                }else{//kg
                    weightunit.setText("kg");
            }

                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Applies the same non-numeric and zero check as the add dialog, then
                        // changes the weight of the row with this id.
                        if(ProfileActivity.isNumber(editweight) && Float.valueOf(editweight.getText().toString())!=0){
                            db.editweight(idlist.get(pointIndex),Float.valueOf(editweight.getText().toString()));
                            Toast.makeText(MainActivity.this, "Edit successful!", Toast.LENGTH_SHORT).show();
                            editdialog.dismiss();
                            finish();
                            startActivity(getIntent());
                        }else{
                            Toast.makeText(MainActivity.this, "Please enter the weight!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes at once, without asking for confirmation, the row whose id sits
                        // at this point's index.
                        db.deleteentry(idlist.get(pointIndex));
                        Toast.makeText(MainActivity.this, "Deleted!", Toast.LENGTH_SHORT).show();
                        editdialog.dismiss();
                        finish();
                        startActivity(getIntent());
                    }
                });

        }

        @Override
        public void onValueDeselected() {
        }

    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal string, so HALF_UP works on
     * the printed digits: round(24.35, 1) gives 24.4. A negative places value throws
     * IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    //Admob ad
    private void requestInterstitial() {
        // Loads one interstitial for users who are not premium, with the same termsaccept rule as
        // the native ad. It is called from onCreate and again after each dismissal, because each
        // ad can be shown only once.
        final SharedPreferences prf = getSharedPreferences("pref", MODE_PRIVATE);
        Integer adfree = prf.getInt("premiumuser",0);

        if(adfree==0) {
            AdRequest adRequest = null;
            Integer terms = prf.getInt("termsaccept", 0);
            if (terms != 2) {
                adRequest = new AdRequest.Builder().build();
            } else {
                // load nonpersonalized ad
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

            }
            // The callbacks run later on; until one stores an ad, OK in the add dialog saves
            // without showing anything.
            InterstitialAd.load(this, getString(R.string.full_ad_unit_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                            // The dismiss callback repeats the add dialog's save using the
                            // datetext and editweight fields, with the same validation, parsing
                            // and add-or-update rule.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {

                                    // save the weight entered before the ad was shown
                                    if(!ProfileActivity.isNumber(editweight) || Float.valueOf(editweight.getText().toString())==0)
                                    {
                                        Toast.makeText(MainActivity.this, "Please enter the weight!", Toast.LENGTH_SHORT).show();
                                    } else{
                                        long datenumber =0;
                                        try {
                                            SimpleDateFormat inputfor=new SimpleDateFormat("dd/MMM/yyyy");
                                            Date dates=inputfor.parse(datetext.getText().toString());
                                            datenumber=dates.getTime();
                                        }catch(Exception e){
                                        }

                                        Float weightvalue = Float.valueOf(editweight.getText().toString());

                                        if(db.getcreatedtimecount(datenumber)!=1) {
                                            db.addcontent(datetext.getText().toString(), datenumber,weightvalue,measurementype);
                                            Toast.makeText(MainActivity.this, "Data added!", Toast.LENGTH_SHORT).show();
                                        }else{
                                            //update value
                                            db.updateweight(datenumber,weightvalue);
                                            Toast.makeText(MainActivity.this, "Data updated!", Toast.LENGTH_SHORT).show();
                                        }
                                        // Only the chart's edit dialog (ValueTouchListener) sets
                                        // editdialog. The activity is finished right after in any
                                        // case.
                                        if (editdialog != null) {
                                            editdialog.dismiss();
                                        }
                                        finish();
                                        startActivity(getIntent());

                                    }

                                    // Asks for a new interstitial whether or not the entered
                                    // weight was accepted.
                                    requestInterstitial();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    // Set the ad reference to null so you don't show the ad a second time.
                                    mInterstitialAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Not shown, so it is spent and the save runs as if it closed.
                                    mInterstitialAd = null;
                                    onAdDismissedFullScreenContent();
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // A failed load leaves the reference null, so OK saves directly
                            // without showing an ad.
                            mInterstitialAd = null;
                        }
                    });
        }
    }

    //content ad
    private void populateContentAdView2(NativeAd nativeAd, NativeAdView adView) {
        // The headline, media and call-to-action views are registered with the NativeAdView and
        // filled before setNativeAd is called.
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline2));
        adView.setMediaView(adView.findViewById(R.id.contentad_image2));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action2));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        nativeAd.getImages();

        // Assign native ad object to the native view.

        adView.setNativeAd(nativeAd);


    }

    /**
     * This callback does not change "premiumuser"; only queryPurchases writes that flag.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                || purchases == null) {
            billingResult.getResponseCode();
        }
    }
    /**
     * The Runnable is run directly with run(), not on a new thread, so the query runs on the
     * thread that calls queryPurchases, which here is the billing setup callback.
     */
    public void queryPurchases() {
        // Query for existing subscription products that have been purchased.
        Runnable r1 = new Runnable() {
            public void run() {
                Purchase.PurchasesResult result =
                        billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                Log.i("ContentValues", "Querying purchases and subscriptions elapsed time: "
                        + System.currentTimeMillis() + "ms");
                    if(result.getPurchasesList() != null) {
                    Log.i("ContentValues", "Querying subscriptions result code: "
                            + result.getResponseCode()
                            + " res: " + result.getPurchasesList().size());

                    // Any subscription in the list, whatever its state, sets "premiumuser" to 1
                    // and an empty list sets 0; a null list leaves the stored value as it was.
                    if (result.getPurchasesList().size() > 0) {
                        SharedPreferences sharedPref = getSharedPreferences("pref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putInt("premiumuser", 1);
                        editor.commit();
                    } else {
                        SharedPreferences sharedPref = getSharedPreferences("pref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putInt("premiumuser", 0);
                        editor.commit();
                    }
                    // Each returned subscription then goes to handlePurchase to be acknowledged.
                    for (Purchase purchase : result.getPurchasesList()) {
                        handlePurchase(purchase);
                    }
                }

                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        Log.e("ContentValues", "Got an error response trying to query subscription purchases");
                }
            }
        };
        r1.run();
    }

    /**
     * Only purchases in the PURCHASED state that are not yet acknowledged are acknowledged by
     * their token; pending purchases are skipped, and the empty listener does nothing with the
     * result.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            AcknowledgePurchaseResponseListener ackPurchaseResponseListener =
                    new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        }
                    };

            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackPurchaseResponseListener);
            }
        }
    }

}
