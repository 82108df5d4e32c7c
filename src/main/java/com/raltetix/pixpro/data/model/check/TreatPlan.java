/*
 * Groups a text diagnosis with eight lists of plan cards, one list per section of a treatment
 * plan, and only stores and returns them.
 */
package com.raltetix.pixpro.data.model.check;

import java.util.List;

/**
 * Field and accessor names keep their underscores, so any reflection-based mapper that reads field
 * or property names sees keys such as drug_health_care unchanged, and renaming a field changes
 * that key.
 */
public class TreatPlan {

    /**
     * The diagnosis is the only section held as a single String rather than as a list.
     */
    private String diagnostic_results; /*中医诊断*/

    private List<TreatPlanCard> recuperates; /*调理方案*/

    private List<TreatPlanCard> drug_health_care; /*食疗养生*/

    private List<TreatPlanCard> main_performance; /*五脏表现*/

    /**
     * Massage is the only section typed as TreatPlanHealthCard, while every other list holds
     * TreatPlanCard, so code that fills sections cannot pass the same list to both kinds.
     */
    private List<TreatPlanHealthCard> massage_health_care; /*穴位按摩*/

    private List<TreatPlanCard> predisposition; /*易感病症*/

    private List<TreatPlanCard> diet_rehabilitation; /*饮食调理*/

    private List<TreatPlanCard> sports_health_care; /*运动保健*/

    private List<TreatPlanCard> occur_reason; /*发病原因*/

    public String getDiagnostic_results() {
        return diagnostic_results;
    }

    public void setDiagnostic_results(String diagnostic_results) {
        this.diagnostic_results = diagnostic_results;
    }

    /**
     * No list field is initialised, so a section that was never set comes back as null rather than
     * as an empty list, and callers must check before they iterate.
     */
    public List<TreatPlanCard> getRecuperates() {
        return recuperates;
    }

    public void setRecuperates(List<TreatPlanCard> recuperates) {
        this.recuperates = recuperates;
    }

    public List<TreatPlanCard> getDrug_health_care() {
        return drug_health_care;
    }

    public void setDrug_health_care(List<TreatPlanCard> drug_health_care) {
        this.drug_health_care = drug_health_care;
    }

    public List<TreatPlanCard> getMain_performance() {
        return main_performance;
    }

    public void setMain_performance(List<TreatPlanCard> main_performance) {
        this.main_performance = main_performance;
    }

    public List<TreatPlanHealthCard> getMassage_health_care() {
        return massage_health_care;
    }

    public void setMassage_health_care(List<TreatPlanHealthCard> massage_health_care) {
        this.massage_health_care = massage_health_care;
    }

    public List<TreatPlanCard> getPredisposition() {
        return predisposition;
    }

    public void setPredisposition(List<TreatPlanCard> predisposition) {
        this.predisposition = predisposition;
    }

    public List<TreatPlanCard> getDiet_rehabilitation() {
        return diet_rehabilitation;
    }

    public void setDiet_rehabilitation(List<TreatPlanCard> diet_rehabilitation) {
        this.diet_rehabilitation = diet_rehabilitation;
    }

    public List<TreatPlanCard> getSports_health_care() {
        return sports_health_care;
    }

    public void setSports_health_care(List<TreatPlanCard> sports_health_care) {
        this.sports_health_care = sports_health_care;
    }

    public List<TreatPlanCard> getOccur_reason() {
        return occur_reason;
    }

    public void setOccur_reason(List<TreatPlanCard> occur_reason) {
        this.occur_reason = occur_reason;
    }
}
