/*
 * The submit handler validates the form, copies the trimmed values into fields and starts a
 * Send_mail task. That task sends an authenticated SMTP message with STARTTLS on port 587 from a
 * background thread. Send_mail and Send_gmail share the progdialog field, which each task opens in
 * onPreExecute and closes on its own paths. Send_gmail goes through GMailSender instead, and does
 * its success handling inside doInBackground.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.solbedor.yadav.medical.R;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Collects title, department, email and employee name, checks the email format, and mails the
 * details. Once the mail is sent, "user_id_flag" is set to "1" and the main screen opens.
 */
public class Register_form extends Activity {
	/**
	 * Built in onCreate from the content view, which therefore has to come after setContentView.
	 */
	ScreenHolder screenHolder;
	/**
	 * Set by the submit handler just before a task starts and read by the tasks on their
	 * background thread to build the message.
	 */
	String email,department,title,employee;
	private ProgressDialog progdialog;
	ApiServices api = new ApiServices(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register_form);
		// Looking the views up once here means the click handler can read the fields without
		// further findViewById calls.
		screenHolder = new ScreenHolder(getWindow().getDecorView().findViewById(android.R.id.content));
		
		FontHelper.applyFont(this, findViewById(R.id.main), "fonts/helvetica-neue1.ttf");
		screenHolder.submit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
				// Title, department and name are tested after trimming, so input made only of spaces
				// is refused here. The email is tested raw and re-checked after trimming.
				if (screenHolder.title.getText().toString().trim().equals("") || screenHolder.department.getText().toString().trim().equals("")
				|| screenHolder.email.getText().toString().equals("") || screenHolder.employee.getText().toString().trim().equals("")) {
					Toast.makeText(Register_form.this,
							"please enter all the required details.", Toast.LENGTH_SHORT).show();
					
				} else {
					email = screenHolder.email.getText().toString().trim();
					department = screenHolder.department.getText().toString().trim();
					title = screenHolder.title.getText().toString().trim();
					employee = screenHolder.employee.getText().toString().trim();
					
					String expression = "^[_A-Za-z0-9-]+(\\"
							+ ".[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\"
							+ ".[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
					Pattern pattern = Pattern.compile(expression);
					Matcher matcher = pattern.matcher(email);
				
					// Reached when the raw text was not empty but trims to nothing. For example, "
					// " passes the first check and is rejected here.
					if (TextUtils.isEmpty(email)) {

						screenHolder.email
								.setError("Please enter mail id");
						screenHolder.email.requestFocus();
					} else {
						if (!matcher.matches()) {

							screenHolder.email
									.setError("Please check mail, Email is invalid");
							screenHolder.email.requestFocus();
						} else {
							// An AsyncTask can run only once, so each valid submit creates a new
							// task.
							new Send_mail().execute();
						}

					}
				}
				}catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

	}	
	private class ScreenHolder {
		Button submit;
		EditText email,department,title,employee;
		public ScreenHolder(View v) {
			super();
			this.submit = (Button) v.findViewById(R.id.submitbutton);
			this.email = (EditText) v.findViewById(R.id.email_address);
			this.department = (EditText) v.findViewById(R.id.department);
			this.title = (EditText) v.findViewById(R.id.title);
			this.employee = (EditText) v.findViewById(R.id.name_of_employer);
		}
	}	
	
	private class Send_mail extends AsyncTask<Void,Void,Void> {
		 /**
		  * Starts false and is set to true only after Transport.send returns, so any exception
		  * leaves it false.
		  */
		 boolean sent;
		 @Override
	        protected void onPreExecute() {
	            super.onPreExecute();
	            // progdialog is a field shared with Send_gmail. It is made non-cancelable so
	            // the user cannot leave mid-send.
	            progdialog = ProgressDialog.show(Register_form.this, null, null);
	            // Replacing the content after show swaps the default progress view for the custom
	            // layout.
	            progdialog.setContentView(R.layout.progresshome);
	            progdialog.getWindow().setGravity(Gravity.BOTTOM);
	            progdialog.setCancelable(false);
	        }    
	 @Override
	        protected Void doInBackground(Void... params) {
		    try {
		    	
		        Properties props = new Properties();
		        props.put("mail.smtp.auth", "true");
		        props.put("mail.smtp.starttls.enable", "true");
		        props.put("mail.smtp.host", "smtp.gmail.com");
		        props.put("mail.smtp.port", "587");

		        // The Authenticator hands over the credentials when the session authenticates
		        // because mail.smtp.auth is true.
		        Session session = Session.getInstance(props,
		                new Authenticator() {
		                    protected PasswordAuthentication getPasswordAuthentication() {
		                        return new PasswordAuthentication("sender@mail.example","YOUR_PASSWORD"); //send mail from where
		                    }
		                });

		            try {

		                        Message message = new MimeMessage(session);
		                        message.setFrom(new InternetAddress("sender@mail.example")); //send mail from where
		                        message.setRecipients(Message.RecipientType.TO,
		                                InternetAddress.parse("recipient@mail.example"));  //Enter recipient email address here
		                        // The subject carries the form fields on separate lines, and the
		                        // body repeats them together with the entered email.
		                        message.setSubject("Confirmation mail from Medical app\nTitle:-"+title+"\nDepartment:-"+department+"\nEmployee:-"+employee);
		                        message.setText("This is the mail from Medical app \n  Email id :-"+email+"\n Title :-"+title+"\nDepartment="+department+"\n Employee :-"+employee);

		                        // Blocks until the server accepts the message or a
		                        // MessagingException is thrown.
		                        Transport.send(message);
		                        sent = true;

		                        System.out.println("Done");

		                    } catch (MessagingException e) {
		                    	e.printStackTrace();
		                    	progdialog.dismiss();
		                        // The wrapped exception is caught by the outer catch below, so
		                        // doInBackground still returns normally and sent stays false.
		                        throw new RuntimeException(e);
		                    }

		            } catch (Exception e) {
		            	e.printStackTrace();
		            	progdialog.dismiss();
		            }

		    // Every path returns null; onPostExecute tells success from failure by sent.
		    return null;
	    }
	   @Override
	        protected void onPostExecute(Void result) {
	        super.onPostExecute(result);
	        System.out.println("result " +result);
 	        progdialog.dismiss();
            if (!sent) {
				// The form stays open, so the user can send the details again.
				Toast.makeText(Register_form.this, "Mail could not be sent, please try again.", Toast.LENGTH_SHORT).show();
				return;
            }
            Intent i=new Intent(Register_form.this,MedMainActivity.class);
			// The flag is set and the main screen opens only once the mail was sent.
			ApiServices.SetPreferences(Register_form.this, "user_id_flag", "1");
			// Both this and startActivity run on the main thread in onPostExecute, after the flag
			// has been stored.
			Register_form.this.finish();
			startActivity(i);
	    }
	}
	/**
	 * Alternative sender using GMailSender. A sent mail opens the main screen; if the send threw,
	 * the static GMailSender.mailsent decides whether to open it.
	 */
	class Send_gmail extends AsyncTask<String, String, String> {

		String response = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progdialog = ProgressDialog.show(Register_form.this, null, null);
			progdialog.setContentView(R.layout.progresshome);
			progdialog.getWindow().setGravity(Gravity.BOTTOM);
			progdialog.setCancelable(false);

		}

		@Override
		protected String doInBackground(String... arg0) {

				// Unlike Send_mail, this task does its success handling inside doInBackground and
				// leaves onPostExecute empty.
				GMailSender sender;
				try {
					sender = new GMailSender("support@mail.example",
							"YOUR_PASSWORD");
					
					sender.sendMail(
							"Confirmation mail from Medical app\nTitle:-"
									+ title + "\nDepartment:-" + department
									+ "\nEmployee:-" + employee,
											"This is the mail from Medical app \n "
													+ "  Email id :-" + email
													+ "\n Title :-"
													+ title + "\nDepartment="+ department +"\n Employee :-"
													+ employee, 
									"support@mail.example",
									email);
					// Reached only if sendMail returned without throwing. The return on 594 then
					// skips the mailsent check below.
					Intent i=new Intent(Register_form.this,MedMainActivity.class);
					ApiServices.SetPreferences(Register_form.this, "user_id_flag", "1");
					Register_form.this.finish();
					startActivity(i);	
					return null;

				} catch (Exception e) {
					try {
						// If logging itself throws, the inner catch returns null and the mailsent
						// check is skipped.
						Log.e("SendMail", e.getMessage(), e);
						progdialog.dismiss();
					} catch (Exception e2) {
						e2.printStackTrace();
						progdialog.dismiss();
						return null;
					}
				}

					try {

						// This check runs only after the send threw above.
						if (GMailSender.mailsent) {
							ApiServices.SetPreferences(Register_form.this,
									"user_id_flag", "1");
							Intent i=new Intent(Register_form.this,MedMainActivity.class);
							startActivity(i);
							Register_form.this.finish();
						}

					} catch (Exception e1) {
						e1.printStackTrace();
						progdialog.dismiss();
					}

			return null;
		}

		/**
		 * Empty, because every outcome is handled in doInBackground.
		 */
		@Override
		protected void onPostExecute(String result) {
		
		}
	}
}
