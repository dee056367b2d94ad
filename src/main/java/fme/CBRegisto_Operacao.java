/*
 * Holds the operation record of the "LocInv" page. It binds that page's combos, two yes/no
 * checkbox pairs and three text fields to named fields. It checks typed investment dates against
 * limits fixed once in the constructor: today, today plus limite_meses months, and the first of
 * January two years after the current year. Bad dates trigger an error dialog and clear the field.
 * Date, area and compromise-start edits also refresh other CBData records and switch the
 * declaration checkboxes on or off. validar, validar2 and validar3 add messages to a CHValid_Grp,
 * creating one when given null.
 */
package fme;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JOptionPane;

//-----------------------------------------------------------------------------------------------------------
//	CBRegisto_Operacao
//-----------------------------------------------------------------------------------------------------------
class CBRegisto_Operacao extends CBRegisto {
	public String getPagina() { return "LocInv";}
	/**
	 * Stays null when the page registry has no "LocInv" page. The constructor then returns before
	 * setting started or adding any field.
	 */
	Frame_LocInv  PAG=null;

	/**
	 * Shared yyyy-MM-dd formatter. It builds the midnight-truncated limits and formats the dates
	 * shown in error messages.
	 */
	private DateFormat data_in = new SimpleDateFormat("yyyy-MM-dd");
	private Date data_ini;
	private Date data_fi;
	/**
	 * Months added to a start date to get the latest allowed end. With 24, a start in month 3 of
	 * year Y allows ends up to the same day of month 3 of year Y+2.
	 */
	private int limite_meses=24;
	/**
	 * Starts at the current moment. The constructor moves it forward by limite_meses and never
	 * moves it back.
	 */
	private Calendar cal =Calendar.getInstance();
	private String data_act;
	private String data_fm;
	private Date dti_max;
	private int anoAct;
	private String data_ini_max;
	
	
	 String prevloc="";
//-----------------------------------------------------------------------------------------------------------
//	CBRegisto_Operacao - construtor
//-----------------------------------------------------------------------------------------------------------
	CBRegisto_Operacao() {
		
		try {
			
			
			anoAct = cal.get(Calendar.YEAR);
			System.out.println(anoAct);
			// Exclusive upper bound for the investment start. If the current year is Y this is
			// Y+2-01-01.
			dti_max = CFType_Data.FMT.parse((anoAct+2)+"-01-01");
			data_ini_max = CFType_Data.FMT.format(dti_max);
			// Formatting and re-parsing drops the time of day, so data_ini is today at midnight.
			// Typed dates parse to midnight too, so today itself is not counted as "before"
			// data_ini.
			data_act = data_in.format(cal.getTime());
			data_ini = data_in.parse(data_act);
			
			// Turns cal into the far limit, data_fm and data_fi. It is formatted and re-parsed the
			// same way as data_ini.
			cal.add(Calendar.MONTH, limite_meses);
			data_fm = data_in.format(cal.getTime());
			data_fi = data_in.parse(data_fm);
			
			
		} catch (ParseException e) {
			e.printStackTrace();
		} 
		tag="Operacao";
		PAG = (Frame_LocInv)fmeFrame.Paginas.getPage("LocInv");
		if(PAG==null)return;
		started=true;

		String[] opt2={"1","0"};// 1==sim, 0=nao
		Campos.add(new CHCampo_Combo("locarea","_itiF1",  PAG.getJComboBox_locarea(),  this));
		Campos.add(new CHCampo_Combo("data_i","datai",  PAG.getJComboBox_initComp(),  this));
		Campos.add(new CHCampo_Combo("data_f","dataf",  PAG.getJComboBox_endComp(),  this));

		CHCampo_Opt comp_sn=new CHCampo_Opt("declara",opt2,this);
		 comp_sn.addComponent( PAG.getJCheckBox_Comp_Sim() );
		 comp_sn.addComponent( PAG.getJCheckBox_Comp_Nao() );
		 comp_sn.dummy= PAG.jCheckBox_Comp_Clear;
		Campos.add(comp_sn);
		CHCampo_Opt comp_sn2=new CHCampo_Opt("declara2",opt2,this);
		 comp_sn2.addComponent( PAG.getJCheckBox_Comp_Sim2() );
		 comp_sn2.addComponent( PAG.getJCheckBox_Comp_Nao2() );
		 comp_sn2.dummy= PAG.jCheckBox_Comp_Clear2;
		Campos.add(comp_sn2);

		
		Campos.add(new CHCampo_Text("invTotal",PAG.getJTextField_invTotal(),  CFLib.VLD_VALOR_0 ));
		Campos.add(new CHCampo_Text("initInv",PAG.getJTextField_initInv(),  CFLib.VLD_DATA,this ));
		Campos.add(new CHCampo_Text("endInv",PAG.getJTextField_endInv(),  CFLib.VLD_DATA,this ));

		} // construtor


	/**
	 * Writes an investment total into invTotal as text produced by _lib.to_string.
	 */
	void setInv(double t) {
		getByName("invTotal").setStringValue( _lib.to_string( t ) );
	}



	/**
	 * Supplies XML values only for the three combo tags, passing each with its CTabelas table to
	 * on_xml_d. Every other tag yields an empty string.
	 */
	String on_xml(String tag){
		if(tag.equals("locarea"))
			return   on_xml_d(tag, CTabelas.locarea);
		else if(tag.equals("data_i"))
				return   on_xml_d(tag, CTabelas.datai);
		else if(tag.equals("data_f"))
			return   on_xml_d(tag, CTabelas.dataf);
		else return    "";
	};
	
	/**
	 * Looks up the data_i code in column 0 of CTabelas.datai and parses column 1 as yyyy-MM-dd. An
	 * empty field or a parse failure returns the current moment, so the result is never null.
	 */
	public Date getInicioCompromisso(){
	    DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
	    Date ret = new Date();
	    try {
	    	if(!getByName("data_i").isEmpty() )
	    		ret = data.parse( CTabelas.datai.lookup(0,getByName("data_i").v, 1 ));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	    return ret;
	}
	
	/**
	 * Same lookup as getInicioCompromisso, but on data_f against CTabelas.dataf, also falling back
	 * to the current moment.
	 */
	public Date getFimCompromisso(){
	    DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
	    Date ret = new Date();
	    try {
	    	if(!getByName("data_f").isEmpty() )
	    		ret = data.parse( CTabelas.dataf.lookup(0,getByName("data_f").v, 1 ));	    	
		} catch (ParseException e) {
			e.printStackTrace();
		}
	    return ret;
	}
	
	public void clearITI(){
		getByName("locarea").clear();
	}

	void on_update(String tag){ 
		String tmp_data_fm="";
		// The dialog checks run only outside XML reading, or when CBData.exportado is "0". The
		// year range, area and compromise handling below run in every case.
		if(!CBData.reading_xml || CBData.exportado.equals("0")){
			if(tag.equals("initInv") && !getByName("initInv").isEmpty()){
				DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
				Date dt= new Date();
				try {
					// If parsing fails, dt keeps the current moment and the checks below compare
					// that instead.
					dt = data.parse(getByName("initInv").v);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// The checks are independent, so one entry can raise several dialogs. Later checks
				// still use dt even after the field was cleared.
				if (dt.before(data_ini)){
					JOptionPane.showMessageDialog(null, "A Data inserida não pode ser anterior a "+data_act, "Erro",JOptionPane.ERROR_MESSAGE);
					getByName("initInv").clear();
				}
				// A start on or after dti_max is rejected. endInv is then blanked as well.
				if (!dt.before(dti_max)){
					JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior a "+data_ini_max, "Erro",JOptionPane.ERROR_MESSAGE);
					getByName("initInv").clear();
					getByName("endInv").setStringValue("");
				}
				// Without an end date, the start may reach data_fi (today plus limite_meses
				// months). With one, the start must not fall after that end date.
				if(getByName("endInv").isEmpty()){
					
					if (dt.after(data_fi)){
						JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior a "+data_fm, "Erro",JOptionPane.ERROR_MESSAGE);
						getByName("initInv").clear();
					}
				} else{
					
					Date d_temp_f = new Date();
					try {
						d_temp_f = data.parse(getByName("endInv").v);
						
					} catch (ParseException e) {
						e.printStackTrace();
					}
					if (dt.after(d_temp_f)){
						JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior a "+data_in.format(d_temp_f), "Erro",JOptionPane.ERROR_MESSAGE);
						getByName("initInv").clear();
					}
				}

			}

			if(tag.equals("endInv") && !getByName("endInv").isEmpty()){

				DateFormat data = new SimpleDateFormat("yyyy-MM-dd");
				Date dt= new Date();
				Date dtv= new Date();
				try {
					dt = data.parse(getByName("endInv").v);
					// dtv keeps the current moment when initInv is blank. The end-before-start
					// check further down is guarded against that case.
					if (!getByName("initInv").v.equalsIgnoreCase(""))
						dtv = data.parse(getByName("initInv").v);
				} catch (ParseException e) {
					e.printStackTrace();
				}


				if (dt.before(data_ini)){
					JOptionPane.showMessageDialog(null, "A Data inserida não pode ser anterior a "+data_act, "Erro",JOptionPane.ERROR_MESSAGE);
					getByName("endInv").clear();
				}
				// Without a start, the end is capped at today plus limite_meses months. With a
				// start, it is capped at start plus limite_meses months. Calendar.add clamps the
				// day, so a start on 29 February gives a cap of 28 February two years later.
				if(getByName("initInv").isEmpty()){
					
					if (dt.after(data_fi)){
						JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior a "+data_fm, "Erro",JOptionPane.ERROR_MESSAGE);
						getByName("endInv").clear();
					}
				} else{
					
					Date d_temp_f = new Date();

					try {
						Calendar cl= Calendar.getInstance();
						cl.setTime(data.parse(getByName("initInv").v));
						cl.add(Calendar.MONTH, limite_meses);
						tmp_data_fm = data_in.format(cl.getTime());
						d_temp_f = data_in.parse( tmp_data_fm);

					} catch (ParseException e) {
						e.printStackTrace();
					}


					if (dt.after(d_temp_f)){
						JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior a "+tmp_data_fm, "Erro",JOptionPane.ERROR_MESSAGE);
						getByName("endInv").clear();
					}

				}
				// Rejects an end earlier than a non-empty start, after the window checks above.
				if(dt.compareTo(dtv)<0 && !getByName("initInv").v.equalsIgnoreCase("")){
					JOptionPane.showMessageDialog(null, "A Data de Fim de Investimento não pode ser anterior à Data de Início","Erro",JOptionPane.ERROR_MESSAGE);
					getByName("endInv").clear();
				}
			}
		}

		if( tag.equals("initInv") || tag.equals("endInv")){
			// Defaults sent to CBData.mob.updateUI when either date is missing or longer than ten
			// characters.
			int ano_i=2014;
			int ano_f=2017;
			if(!getByName("initInv").isEmpty() && !getByName("endInv").isEmpty() && getByName("initInv").v.length()<=10 && getByName("endInv").v.length()<=10){
				// Takes the year as the text before the first "-". For example, start year 2015
				// with end year 2016 gives (2015, 2016). An end year of 2019 keeps ano_f at 2017.
				// A start year of 2005 is raised to 2007.
				ano_i = (int)_lib.to_double(getByName("initInv").getStringValue().split("-")[0]);
				int temp_f = (int)_lib.to_double(getByName("endInv").getStringValue().split("-")[0]);
				if(temp_f<ano_f && temp_f>=ano_i) ano_f=temp_f;
				if(ano_i<2007) ano_i=2007;
			}
			
			CBData.mob.updateUI(ano_i, ano_f);

			// Recomputes the investment total after any change to either date.
			CBData.qinv.calcTotalInv();
		}
		if(tag.equals("locarea")){
			// prevloc starts empty and remembers the last area. Descriptions and expenses in preds
			// and qinv are cleared only when the area actually changes, including on the first
			// non-empty selection.
			if(!getByName("locarea").getStringValue().equals(prevloc)){
				prevloc=getByName("locarea").getStringValue();
				CBData.preds.clearDesc();
				CBData.qinv.clearDesp();
			}
		}
		if(tag.equals("data_i") ){
			// Codes "05" and "06" enable the first yes/no pair and disable and clear the second.
			// This method never enables the second pair.
			if(getByName("data_i").getStringValue().equals("05") || getByName("data_i").getStringValue().equals("06")  ){
				PAG.jCheckBox_Comp_Nao.setEnabled(true);
				PAG.jCheckBox_Comp_Sim.setEnabled(true);
				PAG.jLabel_Comp_SN.setEnabled(true);
				PAG.jLabel_Comp_Sim.setEnabled(true);
				PAG.jLabel_Comp_Nao.setEnabled(true);
				
				PAG.jCheckBox_Comp_Nao2.setEnabled(false);
				PAG.jCheckBox_Comp_Sim2.setEnabled(false);
				PAG.jButtonGroup_Comp2.clearSelection();
				PAG.jLabel_Comp_SN2.setEnabled(false);
				PAG.jLabel_Comp_Sim2.setEnabled(false);
				PAG.jLabel_Comp_Nao2.setEnabled(false);
				getByName("declara2").setStringValue("");
			}
			// Any other code, including an empty one, disables both pairs, clears their button
			// groups and blanks declara and declara2.
			if(!getByName("data_i").getStringValue().equals("05") && !getByName("data_i").getStringValue().equals("06")  ){
				PAG.jCheckBox_Comp_Nao.setEnabled(false);
				PAG.jCheckBox_Comp_Sim.setEnabled(false);
				PAG.jButtonGroup_Comp.clearSelection();
				PAG.jLabel_Comp_SN.setEnabled(false);
				PAG.jLabel_Comp_Sim.setEnabled(false);
				PAG.jLabel_Comp_Nao.setEnabled(false);
				getByName("declara").setStringValue("");
				
				PAG.jCheckBox_Comp_Nao2.setEnabled(false);
				PAG.jCheckBox_Comp_Sim2.setEnabled(false);
				PAG.jButtonGroup_Comp2.clearSelection();
				PAG.jLabel_Comp_SN2.setEnabled(false);
				PAG.jLabel_Comp_Sim2.setEnabled(false);
				PAG.jLabel_Comp_Nao2.setEnabled(false);
				getByName("declara2").setStringValue("");				
			}

		}
	} // on_update

	/**
	 * Each entry joins a data_i code and a data_f code with a colon. These are the only start/end
	 * pairs accepted unless the start code is "05" or "06".
	 */
	CHValid_Grp validar3(CHValid_Grp err_list){
		String[] valid_date={"07:06","08:07","09:08","10:10"};
		if(err_list==null) err_list=new CHValid_Grp(this, "Datas de compromisso das medidas agro ou silvoambientais da ITI");
		
		if(getByName("data_i").isEmpty()) 
			err_list.add_msg( new CHValid_Msg("data_i","Data de Início de Compromisso - %o") );
		
		if(getByName("data_f").isEmpty()) 
			err_list.add_msg( new CHValid_Msg("data_f","Data de Fim de Compromisso - %o") );
		
		
		// For start codes "05" and "06", declara must be answered. A "1" answer also requires the
		// end code "06".
		if (( getByName("data_i").getStringValue().equals("05") || getByName("data_i").getStringValue().equals("06") )
				&& getByName("declara").getStringValue().equals("") )
			err_list.add_msg( new CHValid_Msg("declara","Declarou no PU2014 a intenção de prolongar o compromisso por mais um ano - %o") );
		
		if (( getByName("data_i").getStringValue().equals("05") || getByName("data_i").getStringValue().equals("06") )
				&& (!getByName("data_f").getStringValue().equals("06") )
				&& getByName("declara").getStringValue().equals("1"))
			err_list.add_msg( new CHValid_Msg("declara","Ao declarar a intenção de prolongar os seus compromissos agro e/ou silvoambientais no âmbito da ITI, a data de fim dos compromissos deve ser 30-09-2014.") );
		
		// só é possível associar um conjunto de datas, as restantes são excluídas
		
		if(!getByName("data_i").isEmpty() && !getByName("data_f").isEmpty() ){
			String data_cod_i = getByName("data_i").v;
			String data_cod_f = getByName("data_f").v;
			
			// For example, data_i "08" with data_f "07" builds "08:07" and passes. "08" with "06"
			// is reported on data_i.
			if(!Arrays.asList(valid_date).contains(data_cod_i+":"+data_cod_f)){
				if(!(data_cod_i.equalsIgnoreCase("05") || data_cod_i.equalsIgnoreCase("06")))
					err_list.add_msg( new CHValid_Msg("data_i","No âmbito das ITI os compromissos iniciados na data referida são assumidos por um período de 5 anos.") );
			}
		}
			
		

		return err_list;
	}
	
	/**
	 * Reports missing or over-long (more than ten characters) investment dates. It then re-applies
	 * the limite_meses window between start and end and compares both ends with the compromise
	 * dates.
	 */
	CHValid_Grp validar(CHValid_Grp err_list){
		
		if(err_list==null) err_list=new CHValid_Grp(this, "Investimento e Calendarização");
		if(getByName("initInv").isEmpty()) err_list.add_msg( new CHValid_Msg("initInv","Data de início - %o") );
		else if (getByName("initInv").v.length()>10) err_list.add_msg( new CHValid_Msg("initInv","Data de início do investimento incorrecta") );
		if(getByName("endInv").isEmpty()) err_list.add_msg( new CHValid_Msg("endInv","Data de conclusão - %o") );
		else if (getByName("endInv").v.length()>10) err_list.add_msg( new CHValid_Msg("endInv","Data de conclusão do investimento incorrecta") );

		Date inv_ini_date  = CFType_Data.parse_date(getByName("initInv").v);
		Date inv_end_date  = CFType_Data.parse_date(getByName("endInv").v);
		
		// Repeats the on_update window on saved data. A start in month 3 of year Y lets the end
		// run to the same day in month 3 of year Y+2, and anything later adds a message.
		if(!getByName("initInv").isEmpty() && !getByName("endInv").isEmpty()){
			Calendar cl= Calendar.getInstance();
			cl.setTime(inv_ini_date);
			cl.add(Calendar.MONTH, limite_meses);
			String tmp_data_fm = CFType_Data.FMT.format(cl.getTime());
			Date d_temp_f = null;
			try {
				 d_temp_f = CFType_Data.FMT.parse(tmp_data_fm);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (d_temp_f!=null && inv_end_date.after(d_temp_f))
				err_list.add_msg( new CHValid_Msg("endInv","A Data inserida não pode ser posterior a "+data_in.format(d_temp_f) ));

		}
		// Both helpers fall back to the current moment when their combo is empty. In that case
		// initInv and endInv are compared against now.
		Date ini_compromisso  = getInicioCompromisso();
		Date fim_compromisso  = getFimCompromisso();

		if(ini_compromisso != null && inv_ini_date != null)
			if (inv_ini_date.before(ini_compromisso) )
				err_list.add_msg( new CHValid_Msg("initInv","Atenção, apenas são elegíveis despesas efetuadas após a data de início do compromisso agro/silvoambiental") );
		if(fim_compromisso != null && inv_end_date != null)
			if ( inv_end_date.after(fim_compromisso)  )
				err_list.add_msg( new CHValid_Msg("endInv","Atenção, a execução da operação, não deve ultrapassar a data do termo do compromisso agro e/ou silvoambiental, sob pena desta candidatura poder ser recusada") );


		return err_list;

	}

	/**
	 * Only requires an area to be chosen in locarea.
	 */
	CHValid_Grp validar2(CHValid_Grp err_list){
		if(err_list==null) err_list=new CHValid_Grp(this, "Localização da Área de Intervenção");
		if(getByName("locarea").isEmpty()) err_list.add_msg( new CHValid_Msg("locarea","ITI - %o") );
		return err_list;
	}

} // CBRegisto_Operacao
