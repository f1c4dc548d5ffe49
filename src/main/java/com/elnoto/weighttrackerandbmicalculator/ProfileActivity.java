/*
 * Collects the unit system, height and a starting weight from the user. The Metric and US buttons
 * set the labels and the shared measurementype, and they clear all inputs. Done checks the fields
 * for the chosen mode, then saves measurementype and the height parts to the "pref" preferences.
 * It then records today's weight through DatabaseHandler and replaces this screen with
 * MainActivity.
 */
package com.elnoto.weighttrackerandbmicalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ProfileActivity extends AppCompatActivity {
    DatabaseHandler db;
    Button us,metric,done;
    EditText weight,height,height2;
    TextView wunit,hunit,hunit2;
    /**
     * 1 means metric (kg, cm) and 2 means US (lb, ft plus in). It starts at 1 to match the metric
     * layout set in onCreate.
     */
    int measurementype=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        db=new DatabaseHandler(this);
        metric= findViewById(R.id.metric);
        us= findViewById(R.id.us);
        done=findViewById(R.id.done);
        weight=findViewById(R.id.weight);
        height=findViewById(R.id.height);
        height2=findViewById(R.id.height2);
        wunit=findViewById(R.id.wunit);
        hunit=findViewById(R.id.hunit);
        hunit2=findViewById(R.id.hunit2);
        // Starts in the same state a Metric click sets, except for the text colours and the field
        // clearing.
        wunit.setText("kg");hunit.setText("cm");height2.setVisibility(View.GONE);hunit2.setVisibility(View.GONE);
        metric.setBackgroundResource(R.drawable.custom_button1);
        us.setBackgroundResource(R.drawable.custom_button2);
        metric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wunit.setText("kg");hunit.setText("cm");height2.setVisibility(View.GONE);hunit2.setVisibility(View.GONE);
                metric.setBackgroundResource(R.drawable.custom_button1);
                us.setBackgroundResource(R.drawable.custom_button2);
                metric.setTextColor(Color.parseColor("#ffffff"));
                us.setTextColor(Color.parseColor("#828282"));
                // Clearing on each switch means a number typed under one unit is never saved under
                // the other.
                weight.getText().clear();
                height.getText().clear();
                height2.getText().clear();
                measurementype=1;
            }
        });
        us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wunit.setText("lb");hunit.setText("ft");hunit2.setText("in");height2.setVisibility(View.VISIBLE);hunit2.setVisibility(View.VISIBLE);
                metric.setBackgroundResource(R.drawable.custom_button2);
                us.setBackgroundResource(R.drawable.custom_button1);
                metric.setTextColor(Color.parseColor("#828282"));
                us.setTextColor(Color.parseColor("#ffffff"));
                weight.getText().clear();
                height.getText().clear();
                height2.getText().clear();
                measurementype=2;
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean validation=true;
                if(measurementype==1){
                    // Metric needs a parsable weight and a non-zero height. The weight may be
                    // zero.
                    if(!isNumber(height)||!isNumber(weight)||Float.valueOf(height.getText().toString())==0) {
                    Toast.makeText(ProfileActivity.this, "Please fill the details!", Toast.LENGTH_SHORT).show();
                    validation=false;
                    }
                }
                else{
                    // US mode also requires the inches field, because height is split across two
                    // inputs. 0 ft 0 in is no height.
                    if(!isNumber(height)||!isNumber(weight)||!isNumber(height2)||Float.valueOf(height.getText().toString())+Float.valueOf(height2.getText().toString())==0) {
                    Toast.makeText(ProfileActivity.this, "Please fill the details!", Toast.LENGTH_SHORT).show();
                    validation=false;
                    }
                }
                if(validation==true){
                    SharedPreferences preferences=getSharedPreferences("pref", MODE_PRIVATE);
                    SharedPreferences.Editor editor=preferences.edit();
                    editor.putInt("measurementtype",measurementype);
                    editor.putFloat("height1",Float.valueOf(height.getText().toString()));
                    // The inches field is hidden and cleared in metric mode, so it is empty only
                    // there, and 0 is stored for it. For example, US input of 5 ft 11 in saves
                    // height1 5 and height2 11.
                    if(height2.getText().toString().isEmpty()){
                        editor.putFloat("height2",0);
                    }
                    else{
                        editor.putFloat("height2",Float.valueOf(height2.getText().toString()));
                    }
                    // commit writes before it returns, so the values are stored before
                    // MainActivity starts.
                    editor.commit();
                    // Any exception in this block, including a parse failure, is caught and
                    // ignored, so the user stays on this screen with no message.
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
                        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
                        // Formatting today and parsing it back drops the time of day, giving
                        // midnight in the default time zone. A second save on the same day then
                        // gets the same created and createdtime values.
                        long cdt = sdf.parse(currentDateandTime).getTime();
                        float weightvalue=Float.valueOf(weight.getText().toString());
                        // measurementype is stored as the row's unit code.
                        db.addcontent(currentDateandTime,cdt,weightvalue,measurementype);
                        Intent intent = new Intent(ProfileActivity.this, MainActivity.class);
                        // finish removes this screen, so pressing Back in MainActivity does not
                        // return here.
                        finish();
                        startActivity(intent);
                    }catch (Exception e){}
                }
            }
        });
    }
    /**
     * True when the field holds a number that Float.valueOf reads, so "" and "." are false.
     */
    static boolean isNumber(EditText field) {
        try {
            // Float.valueOf also accepts forms such as "1e3", "2f", "NaN" and "Infinity", so these
            // pass as numbers.
            Float.valueOf(field.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    /**
     * Negative places throw. BigDecimal.valueOf uses the double's shortest decimal text, so 1.005
     * with 2 places becomes 1.01 under HALF_UP rather than following the binary value.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }
}
